package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically from the middle one outwards, quickly.
 */
public class LineScalePulseOutRapidIndicator extends LineScaleIndicator
{
    public LineScalePulseOutRapidIndicator()
    {
        super(new int[]{550, 550, 550, 550, 550}, new int[]{300, 150, 0, 150, 300});
    }
}
