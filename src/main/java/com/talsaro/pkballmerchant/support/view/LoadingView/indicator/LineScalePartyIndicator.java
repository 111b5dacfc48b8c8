package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically, each at its own pace.
 */
public class LineScalePartyIndicator extends LineScaleIndicator
{
    @Override
    protected long duration(int i)
    {
        // Bars 0 to 4 take 500, 750, 1000, 1250 and 1500 ms.
        return DURATION / 2 + i * DURATION / 4;
    }
}
