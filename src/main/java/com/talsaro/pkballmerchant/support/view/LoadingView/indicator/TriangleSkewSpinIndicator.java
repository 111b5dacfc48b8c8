/*
 * Swaps the square for a triangle in the parent's flip, which scales the canvas by the cosines and
 * then calls shape.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A triangle flipping over its horizontal axis, then its vertical one.
 */
public class TriangleSkewSpinIndicator extends SquareSpinIndicator
{
    @Override
    protected void shape(Canvas canvas, Paint paint, float x, float y, float s)
    {
        // The apex is s above the centre and the base s below it, as wide as the square's side.
        Path path = new Path();
        path.moveTo(x, y - s);
        path.lineTo(x + s, y + s);
        path.lineTo(x - s, y + s);
        path.close();
        canvas.drawPath(path, paint);
    }
}
