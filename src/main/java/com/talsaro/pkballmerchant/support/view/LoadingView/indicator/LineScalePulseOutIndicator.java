package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically from the middle one outwards.
 */
public class LineScalePulseOutIndicator extends LineScaleIndicator
{
    public LineScalePulseOutIndicator()
    {
        super(new int[]{900, 900, 900, 900, 900}, new int[]{500, 250, 0, 250, 500});
    }
}
