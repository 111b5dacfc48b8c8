package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Three rings moving along the sides of a triangle, one from each corner.
 */
public class BallTrianglePathIndicator extends BaseIndicatorController
{
    /**
     * Corners in units of d: top middle, bottom right, bottom left.
     */
    private static final float[] XS = {0, 1, -1}, YS = {-1, 1, 1};
    private final float[] v = {0}; // position along the triangle (0 to 3)

    @Override
    public void initAnimation()
    {
        // One corner every half round: 3 corners in 1500 ms.
        animate(v, 0, 3 * DURATION / 2, 0, 0, 3);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 8, d = min() / 2 - r;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 4);
        for (int k = 0; k < 3; k++)
        {
            // Ring k is k corners ahead, so there is always one ring on each side of the triangle.
            canvas.drawCircle(getWidth() / 2f + d * along(XS, v[0] + k), getHeight() / 2f + d * along(YS, v[0] + k), r, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
