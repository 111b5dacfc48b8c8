/*
 * Turns and shrinks a row of three balls as a whole: two animators feed v, and draw scales and
 * rotates the canvas about the centre before the base class draws the balls.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Three balls in a row turning around their middle while shrinking and growing.
 */
public class BallRotateIndicator extends BallsIndicator
{
    private final float[] v = {1, 0}; // scale, degrees

    public BallRotateIndicator()
    {
        super(3, 3);
    }

    @Override
    public void initAnimation()
    {
        animate(v, 0, DURATION, 0, 1, 0.5f, 1);
        animate(v, 1, DURATION, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        // Saving and restoring keeps the scale and the turn from reaching anything drawn on this
        // canvas afterwards.
        canvas.save();
        canvas.scale(v[0], v[0], x, y);
        canvas.rotate(v[1], x, y);
        super.draw(canvas, paint);
        canvas.restore();
    }
}
