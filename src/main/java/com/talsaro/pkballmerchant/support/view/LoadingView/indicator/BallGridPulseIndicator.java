package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * A 3x3 grid of balls pulsing (scale and alpha) out of step.
 */
public class BallGridPulseIndicator extends BallsIndicator
{
    static final int[] DURATIONS = {720, 1020, 1280, 1420, 1450, 1180, 870, 1450, 1060};
    static final int[] DELAYS = {0, 310, 90, 540, 370, 90, 520, 840, 510};

    public BallGridPulseIndicator()
    {
        super(9, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 9; i++)
        {
            animate(scale, i, DURATIONS[i], DELAYS[i], 1, 0.5f, 1);
            animate(alpha, i, DURATIONS[i], DELAYS[i], 255, 210, 122, 255);
        }
    }
}
