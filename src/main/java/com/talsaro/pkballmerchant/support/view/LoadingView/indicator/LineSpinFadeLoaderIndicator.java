/*
 * Reuses the parent's eight staggered animators but reads only alpha: each line is a rounded bar
 * turned 45 degrees times i about the centre.
 */
package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Eight lines around a circle, pointing at its centre, fading in turn.
 */
public class LineSpinFadeLoaderIndicator extends BallSpinFadeLoaderIndicator
{
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f, w = min() / 16, h = min() / 8, d = min() / 2 - h;
        int color = paint.getColor();
        for (int i = 0; i < 8; i++)
        {
            // The alpha is set on the paint directly, so the colour is restored once after the
            // loop.
            paint.setAlpha((int) (Color.alpha(color) * alpha[i] / 255));
            canvas.save();
            canvas.rotate(45 * i, x, y);
            // The bar is 2h long and centred d + h = min/2 above the centre, so its outer end
            // touches the edge.
            canvas.drawRoundRect(x - w, y - d - h, x + w, y - d + h, w, w, paint);
            canvas.restore();
        }
        paint.setColor(color);
    }
}
