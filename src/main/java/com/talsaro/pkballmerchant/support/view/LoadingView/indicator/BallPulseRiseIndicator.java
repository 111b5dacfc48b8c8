package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Two rows of three balls pulsing against each other while the group turns over.
 */
public class BallPulseRiseIndicator extends BallsIndicator
{
    private final float[] turn = {0}; // degrees

    public BallPulseRiseIndicator()
    {
        super(6, 3);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 6; i++)
        {
            // The top row (i < 3) goes 0.5 to 1 to 0.5, and the bottom row goes 1 to 0.5 to 1.
            // Taking 1.5 - from gives the other end of the pulse.
            float from = i < 3 ? 0.5f : 1;
            animate(scale, i, DURATION, 0, from, 1.5f - from, from);
        }
        // Half a turn per pulse: the big row and the small one trade places.
        animate(turn, 0, 2 * DURATION, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        canvas.save();
        // Scaling y by cos(turn) squashes the rows about the centre; at 180 degrees the factor is
        // -1, a mirror image.
        canvas.scale(1, (float) Math.cos(Math.toRadians(turn[0])), getWidth() / 2f, getHeight() / 2f);
        super.draw(canvas, paint);
        canvas.restore();
    }
}
