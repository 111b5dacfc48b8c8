package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Three balls growing from the centre and fading out in turn.
 */
public class BallScaleMultipleIndicator extends BallScaleIndicator
{
    public BallScaleMultipleIndicator()
    {
        // Three filled balls, with delays of 0, 333 and 666 ms.
        super(3, false);
    }
}
