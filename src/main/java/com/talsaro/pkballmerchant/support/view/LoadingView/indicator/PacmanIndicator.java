package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A pac-man opening and closing its mouth while balls come in from the right to be eaten.
 */
public class PacmanIndicator extends BaseIndicatorController
{
    private final float[] v = {0, 0, 0}; // half the mouth's opening in degrees, the two balls' progress

    @Override
    public void initAnimation()
    {
        // The half-opening goes from 0 to 20 degrees and back, twice a round.
        animate(v, 0, DURATION / 2, 0, 0, 20, 0);
        animate(v, 1, DURATION, 0, 0, 1);
        // The second ball runs half a round behind the first.
        animate(v, 2, DURATION, DURATION / 2, 0, 1);
    }

    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 4, x = getWidth() / 2f - r, y = getHeight() / 2f;
        for (int i = 1; i < 3; i++)
        {
            // A ball starts 3r right of the pac-man's centre, reaches the centre as progress hits
            // 1, and fades to half alpha on the way.
            circle(canvas, paint, x + 3 * r * (1 - v[i]), y, r / 4, 255 * (1 - v[i] / 2));
        }
        // The mouth faces right: the wedge leaves out v[0] degrees on either side of 0.
        canvas.drawArc(x - r, y - r, x + r, y + r, v[0], 360 - 2 * v[0], true, paint);
    }
}
