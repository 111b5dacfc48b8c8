package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Three balls in a row bouncing up and down in a wave.
 */
public class BallPulseSyncIndicator extends BallsIndicator
{
    public BallPulseSyncIndicator()
    {
        super(3, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 3; i++)
        {
            // dy is in radii: each ball rises one radius and comes back, 100 ms after its left
            // neighbour.
            animate(dy, i, DURATION, 100 * i, 0, -1, 0);
        }
    }
}
