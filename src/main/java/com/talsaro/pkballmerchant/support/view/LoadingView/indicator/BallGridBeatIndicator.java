package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * A 3x3 grid of balls fading in and out out of step.
 */
public class BallGridBeatIndicator extends BallsIndicator
{
    public BallGridBeatIndicator()
    {
        super(9, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 9; i++)
        {
            // Each ball waits (4*i mod 9) ninths of a round: i = 1 waits 444 ms and i = 2 waits
            // 888 ms.
            animate(alpha, i, DURATION, 4 * i % 9 * DURATION / 9, 255, 100, 255);
        }
    }
}
