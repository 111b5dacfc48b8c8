package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A ball (or ring) growing from the centre while fading out; the subclasses start several in turn.
 */
public class BallScaleIndicator extends BaseIndicatorController
{
    private final float[] scale, alpha;
    private final boolean ring;

    public BallScaleIndicator()
    {
        this(1, false);
    }

    protected BallScaleIndicator(int count, boolean ring)
    {
        scale = new float[count];
        alpha = new float[count];
        this.ring = ring;
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < scale.length; i++)
        {
            animate(scale, i, 1000, 200 * i, 0, 1);
            animate(alpha, i, 1000, 200 * i, 255, 0);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        if (ring)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 15);
            r -= r / 30;
        }
        for (int i = 0; i < scale.length; i++)
        {
            circle(canvas, paint, getWidth() / 2f, getHeight() / 2f, r * scale[i], alpha[i]);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
