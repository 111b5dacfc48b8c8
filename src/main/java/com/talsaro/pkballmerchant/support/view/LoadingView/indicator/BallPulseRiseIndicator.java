package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Three balls over two, the rows pulsing against each other while the group turns over.
 */
public class BallPulseRiseIndicator extends BaseIndicatorController
{
    private final float[] v = {1, 1, 0}; // top row scale, bottom row scale, turn in degrees

    @Override
    public void initAnimation()
    {
        animate(v, 0, 1000, 0, 0.4f, 1, 0.4f);
        animate(v, 1, 1000, 0, 1, 0.4f, 1);
        animate(v, 2, 1000, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f, cell = min() / 3, r = cell * 0.4f;
        canvas.save();
        canvas.scale(1, (float) Math.cos(Math.toRadians(v[2])), x, y);
        for (int i = 0; i < 5; i++)
        {
            boolean top = i < 3;
            canvas.drawCircle(x + (top ? i - 1 : i - 3.5f) * cell, y + (top ? -cell : cell) / 2, r * v[top ? 0 : 1], paint);
        }
        canvas.restore();
    }
}
