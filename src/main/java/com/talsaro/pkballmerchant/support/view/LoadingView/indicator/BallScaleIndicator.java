/*
 * Grows circles from the centre while fading them out: animator i writes scale[i] (0 to 1) and
 * alpha[i] (255 to 0), and draw paints each as a disc or, for rings, a stroked circle.
 */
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
            // Starts are spread evenly over one round: with 3 circles the delays are 0, 333 and
            // 666 ms.
            long delay = i * DURATION / scale.length;
            animate(scale, i, DURATION, delay, 0, 1);
            animate(alpha, i, DURATION, delay, 255, 0);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        if (ring)
        {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(r / 10);
            // The radius is pulled in by half the stroke width (r/10) so the stroke stays inside
            // the view.
            r -= r / 20;
        }
        for (int i = 0; i < scale.length; i++)
        {
            circle(canvas, paint, getWidth() / 2f, getHeight() / 2f, r * scale[i], alpha[i]);
        }
        // Resetting to FILL keeps the stroke style from reaching other indicators that share this
        // paint.
        paint.setStyle(Paint.Style.FILL);
    }
}
