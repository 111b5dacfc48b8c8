package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * A ring spreading from the centre and fading out, like a ripple.
 */
public class BallScaleRippleIndicator extends BallScaleIndicator
{
    public BallScaleRippleIndicator()
    {
        // One ring, stroked a tenth of its radius wide.
        super(1, true);
    }
}
