package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Two balls zig-zagging, each through mirrored corners of the same path.
 */
public class BallZigZagIndicator extends BaseIndicatorController
{
    /**
     * xs and ys must have the same length; the round's length comes from xs alone.
     */
    private final float[] xs, ys, v = {0}; // v: position along the path

    public BallZigZagIndicator()
    {
        // The default path goes top-left, top-right, centre, then back to top-left.
        this(new float[]{-1, 1, 0}, new float[]{-1, -1, 0});
    }

    protected BallZigZagIndicator(float[] xs, float[] ys)
    {
        this.xs = xs;
        this.ys = ys;
    }

    @Override
    public void initAnimation()
    {
        // half a round per corner
        animate(v, 0, xs.length * DURATION / 2, 0, 0, xs.length);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // The second ball is the first mirrored through the centre (-x, -y), so the two meet only
        // where the path crosses the centre.
        float r = min() / 8, d = min() / 2 - r, x = d * along(xs, v[0]), y = d * along(ys, v[0]);
        canvas.drawCircle(getWidth() / 2f + x, getHeight() / 2f + y, r, paint);
        canvas.drawCircle(getWidth() / 2f - x, getHeight() / 2f - y, r, paint);
    }
}
