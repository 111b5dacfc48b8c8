package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Three balls in a row scaling in turn.
 */
public class BallPulseIndicator extends BallsIndicator
{
    public BallPulseIndicator()
    {
        super(3, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 3; i++)
        {
            // Each ball starts 100 ms after the one on its left: 0, 100 and 200 ms.
            animate(scale, i, DURATION, 100 * i, 1, 0.5f, 1);
        }
    }
}
