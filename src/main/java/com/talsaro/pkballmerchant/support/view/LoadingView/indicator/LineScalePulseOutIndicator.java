package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically from the middle one outwards.
 */
public class LineScalePulseOutIndicator extends LineScaleIndicator
{
    @Override
    protected long delay(int i)
    {
        // Delays are 200, 100, 0, 100 and 200 ms: the middle bar first, the outer pair last.
        return 100 * Math.abs(i - 2);
    }
}
