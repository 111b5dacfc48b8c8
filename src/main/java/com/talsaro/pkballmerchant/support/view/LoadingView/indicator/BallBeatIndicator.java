package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Three balls in a row beating (shrinking and fading), the middle one against the outer ones.
 */
public class BallBeatIndicator extends BallsIndicator
{
    public BallBeatIndicator()
    {
        super(3, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 3; i++)
        {
            // The middle ball (i == 1) starts at once and the outer two start half a round (500
            // ms) later, so they beat against it.
            long delay = i == 1 ? 0 : DURATION / 2;
            animate(scale, i, DURATION, delay, 1, 0.5f, 1);
            animate(alpha, i, DURATION, delay, 255, 100, 255);
        }
    }
}
