package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A square flipping over its horizontal axis, then its vertical one.
 */
public class SquareSpinIndicator extends BaseIndicatorController
{
    private final float[] v = {0, 0}; // turn about the x axis, turn about the y axis, in degrees

    @Override
    public void initAnimation()
    {
        animate(v, 0, 2 * DURATION, 0, 0, 360, 360);
        animate(v, 1, 2 * DURATION, 0, 0, 0, 360);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        // The scale is undone by restore, so it does not carry into anything drawn on this canvas
        // afterwards.
        canvas.save();
        // A flip seen head-on: the turned side shrinks by the cosine of the angle.
        canvas.scale((float) Math.cos(Math.toRadians(v[1])), (float) Math.cos(Math.toRadians(v[0])), x, y);
        // The half side is 0.4 of min(), so the square spans 0.8 of it; with min() at 100 that is
        // 80.
        shape(canvas, paint, x, y, min() * 0.4f);
        canvas.restore();
    }

    /**
     * Draws the flipping shape around (x, y), s from its centre to its sides.
     */
    protected void shape(Canvas canvas, Paint paint, float x, float y, float s)
    {
        canvas.drawRect(x - s, y - s, x + s, y + s, paint);
    }
}
