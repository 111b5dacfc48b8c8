package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A pulsing ball inside two arcs that turn around it.
 */
public class BallClipRotatePulseIndicator extends BaseIndicatorController
{
    private final float[] v = {1, 1, 0}; // ball scale, arcs scale, degrees

    @Override
    public void initAnimation()
    {
        animate(v, 0, 1000, 0, 1, 0.3f, 1);
        animate(v, 1, 1000, 0, 1, 0.6f, 1);
        animate(v, 2, 1000, 0, 0, 180, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.3f * v[0], paint);
        arcs(canvas, paint, r - r / 16, v[1], v[2], 90, 135, -45);
    }
}
