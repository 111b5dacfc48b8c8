package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Five bars scaling vertically from the middle one outwards, quickly.
 */
public class LineScalePulseOutRapidIndicator extends LineScalePulseOutIndicator
{
    @Override
    protected long duration(int i)
    {
        // Every bar takes 500 ms; the delays still run from the middle out.
        return DURATION / 2;
    }
}
