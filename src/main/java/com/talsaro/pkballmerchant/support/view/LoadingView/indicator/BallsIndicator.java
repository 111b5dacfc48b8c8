/*
 * Lays out the balls row by row in a grid of cols columns, centred in the view, and draws each
 * with its own scale, alpha and offset, which subclasses' animators write.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;

/**
 * Balls in a grid of cols columns, each with its own scale, alpha and vertical offset (in radii).
 */
public abstract class BallsIndicator extends BaseIndicatorController
{
    protected final int cols;
    protected final float[] scale, alpha, dy;

    protected BallsIndicator(int count, int cols)
    {
        this.cols = cols;
        scale = new float[count];
        alpha = new float[count];
        dy = new float[count];
        Arrays.fill(scale, 1);
        Arrays.fill(alpha, 255);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // The row count is rounded up: 9 balls in 3 columns give 3 rows.
        int rows = (scale.length + cols - 1) / cols;
        float cell = min() / cols, r = cell * 0.4f;
        // With a 300 by 300 view and 3 columns, cell is 100 and x0 is 50, so the centres sit at
        // 50, 150 and 250.
        float x0 = (getWidth() - cell * (cols - 1)) / 2, y0 = (getHeight() - cell * (rows - 1)) / 2;
        for (int i = 0; i < scale.length; i++)
        {
            circle(canvas, paint, x0 + i % cols * cell, y0 + i / cols * cell + dy[i] * r, r * scale[i], alpha[i]);
        }
    }
}
