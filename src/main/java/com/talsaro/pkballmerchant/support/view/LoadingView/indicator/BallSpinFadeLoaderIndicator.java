/*
 * Places eight balls evenly on a circle; animator i shrinks and fades ball i, and the staggered
 * starts make the smallest, dimmest ball travel round the ring.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Eight balls in a circle shrinking and fading in turn.
 */
public class BallSpinFadeLoaderIndicator extends BallsIndicator
{
    public BallSpinFadeLoaderIndicator()
    {
        super(8, 8);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 8; i++)
        {
            // Starts are an eighth of a round apart: ball 3 starts at 375 ms.
            long delay = i * DURATION / 8;
            animate(scale, i, DURATION, delay, 1, 0.5f, 1);
            animate(alpha, i, DURATION, delay, 255, 100, 255);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // d is min/2 minus r, so a full-size ball touches the edge but stays inside.
        float r = min() / 8, d = min() / 2 - r;
        for (int i = 0; i < 8; i++)
        {
            double a = Math.PI / 4 * i;
            circle(canvas, paint, getWidth() / 2f + d * (float) Math.cos(a), getHeight() / 2f + d * (float) Math.sin(a), r * scale[i], alpha[i]);
        }
    }
}
