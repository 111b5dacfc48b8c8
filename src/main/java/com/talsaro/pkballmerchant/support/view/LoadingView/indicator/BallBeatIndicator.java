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
            long delay = i == 1 ? 0 : 350;
            animate(scale, i, 700, delay, 1, 0.75f, 1);
            animate(alpha, i, 700, delay, 255, 51, 255);
        }
    }
}
