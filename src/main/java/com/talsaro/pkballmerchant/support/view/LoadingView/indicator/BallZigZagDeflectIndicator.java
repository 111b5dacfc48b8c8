package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

/**
 * Two balls zig-zagging along a Z-shaped path, each through mirrored corners.
 */
public class BallZigZagDeflectIndicator extends BallZigZagIndicator
{
    public BallZigZagDeflectIndicator()
    {
        super(new float[]{-1, 1, -1, 1}, new float[]{-1, -1, 1, 1});
    }
}
