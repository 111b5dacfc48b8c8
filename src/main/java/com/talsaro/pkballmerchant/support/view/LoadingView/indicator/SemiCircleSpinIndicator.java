/*
 * Spins a half circle: one animator turns v[0] from 0 to 360 degrees each round, and draw sweeps
 * 180 degrees from there.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A half circle turning around its centre.
 */
public class SemiCircleSpinIndicator extends BaseIndicatorController
{
    private final float[] v = {0}; // degrees

    @Override
    public void initAnimation()
    {
        animate(v, 0, DURATION, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f, r = min() / 2;
        // With a filling paint and no centre, the arc closes along its chord, here the diameter.
        canvas.drawArc(x - r, y - r, x + r, y + r, v[0], 180, false, paint);
    }
}
