package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Three rings spreading from the centre and fading out in turn.
 */
public class BallScaleRippleMultipleIndicator extends BallScaleIndicator
{
    public BallScaleRippleMultipleIndicator()
    {
        // Three stroked rings, started a third of a round apart.
        super(3, true);
    }
}
