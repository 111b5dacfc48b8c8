package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * A 3x3 grid of balls pulsing (scale and alpha) out of step.
 */
public class BallGridPulseIndicator extends BallsIndicator
{
    public BallGridPulseIndicator()
    {
        super(9, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 9; i++)
        {
            // 4*i mod 9 takes each value from 0 to 8 once, so every ball has its own ninth; ball 3
            // waits 333 ms.
            long delay = 4 * i % 9 * DURATION / 9; // neighbours out of step
            animate(scale, i, DURATION, delay, 1, 0.5f, 1);
            animate(alpha, i, DURATION, delay, 255, 100, 255);
        }
    }
}
