package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically, each at its own pace.
 */
public class LineScalePartyIndicator extends LineScaleIndicator
{
    public LineScalePartyIndicator()
    {
        super(new int[]{1260, 430, 1010, 730, 890}, new int[]{770, 290, 280, 740, 130});
    }
}
