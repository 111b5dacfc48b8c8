package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Two squares at opposite corners moving round the corners, turning and shrinking on the way.
 */
public class CubeTransitionIndicator extends BaseIndicatorController
{
    /**
     * Corners in units of d: top-left, top-right, bottom-right, bottom-left.
     */
    private static final float[] XS = {-1, 1, 1, -1}, YS = {-1, -1, 1, 1};
    private final float[] v = {0, 0, 1}; // position along the corners (0 to 4), degrees, scale

    @Override
    public void initAnimation()
    {
        // All three animators use 2000 ms rounds, so a square reaches a new corner every 500 ms.
        animate(v, 0, 2 * DURATION, 0, 0, 4);
        animate(v, 1, 2 * DURATION, 0, 0, 360);
        animate(v, 2, 2 * DURATION, 0, 1, 0.5f, 1);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        // The side is a quarter of min; square centres sit d from the middle.
        float s = min() / 4, d = min() / 2 - s / 2;
        for (int k = 0; k < 2; k++)
        {
            canvas.save();
            // Square k starts 2 corners ahead, so the two squares always hold opposite corners.
            canvas.translate(getWidth() / 2f + d * along(XS, v[0] + 2 * k), getHeight() / 2f + d * along(YS, v[0] + 2 * k));
            canvas.rotate(v[1]);
            canvas.scale(v[2], v[2]);
            canvas.drawRect(-s / 2, -s / 2, s / 2, s / 2, paint);
            canvas.restore();
        }
    }
}
