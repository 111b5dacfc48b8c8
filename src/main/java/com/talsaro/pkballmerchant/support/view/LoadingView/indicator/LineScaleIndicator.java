package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;

/**
 * Five bars scaling vertically in turn; the subclasses change the timing.
 */
public class LineScaleIndicator extends BaseIndicatorController
{
    private final float[] scale = new float[5];
    private final int[] durations, delays;

    public LineScaleIndicator()
    {
        this(new int[]{1000, 1000, 1000, 1000, 1000}, new int[]{100, 200, 300, 400, 500});
    }

    protected LineScaleIndicator(int[] durations, int[] delays)
    {
        this.durations = durations;
        this.delays = delays;
        Arrays.fill(scale, 1);
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 5; i++)
        {
            animate(scale, i, durations[i], delays[i], 1, 0.4f, 1);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float w = getWidth() / 11f, x = getWidth() / 2f, y = getHeight() / 2f, h = getHeight() / 2f;
        for (int i = 0; i < 5; i++)
        {
            float left = x + (2 * i - 4.5f) * w;
            canvas.drawRoundRect(left, y - h * scale[i], left + w, y + h * scale[i], w / 2, w / 2, paint);
        }
    }
}
