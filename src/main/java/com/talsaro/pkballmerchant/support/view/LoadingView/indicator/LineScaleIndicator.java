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

    public LineScaleIndicator()
    {
        Arrays.fill(scale, 1);
    }

    /**
     * Bar i's round in ms.
     */
    protected long duration(int i)
    {
        return DURATION;
    }

    /**
     * Bar i's wait before its first round, in ms.
     */
    protected long delay(int i)
    {
        return 100 * i;
    }

    @Override
    public void initAnimation()
    {
        for (int i = 0; i < 5; i++)
        {
            // duration and delay are read only here, so overriding them changes the timing of
            // every bar.
            animate(scale, i, duration(i), delay(i), 1, 0.5f, 1);
        }
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // Each bar is a tenth of the width wide; 5 bars with one-width gaps span 9 widths,
        // centred.
        float w = getWidth() / 10f, x = getWidth() / 2f, y = getHeight() / 2f, h = getHeight() / 2f;
        for (int i = 0; i < 5; i++)
        {
            float left = x + (2 * i - 4.5f) * w;
            // The half-height h is scaled about the middle line, so bars grow up and down equally
            // and are full height at scale 1.
            canvas.drawRoundRect(left, y - h * scale[i], left + w, y + h * scale[i], w / 2, w / 2, paint);
        }
    }
}
