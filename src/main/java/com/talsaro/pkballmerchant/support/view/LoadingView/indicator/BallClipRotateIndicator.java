package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An open ring (a three-quarter arc) turning while shrinking and growing.
 */
public class BallClipRotateIndicator extends BaseIndicatorController
{
    /**
     * Package-visible so the subclasses draw with the same scale and angle.
     */
    final float[] v = {1, 0}; // scale, degrees

    @Override
    public void initAnimation()
    {
        animate(v, 0, DURATION, 0, 1, 0.5f, 1);
        animate(v, 1, DURATION, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        // The radius is inset by r/20 so half of the r/10 stroke stays inside the view. This draws
        // one 270 degree arc starting at 0.
        arcs(canvas, paint, r - r / 20, v[0], v[1], 270, 0);
    }
}
