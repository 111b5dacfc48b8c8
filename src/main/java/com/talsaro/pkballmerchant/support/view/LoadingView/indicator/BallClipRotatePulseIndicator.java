package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A pulsing ball inside two arcs that turn around it.
 */
public class BallClipRotatePulseIndicator extends BallClipRotateIndicator
{
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        // The ball radius follows v[0], from 1 down to 0.5; the arcs keep scale 1 and only turn.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r / 2 * v[0], paint);
        arcs(canvas, paint, r - r / 20, 1, v[1], 90, 0, 180);
    }
}
