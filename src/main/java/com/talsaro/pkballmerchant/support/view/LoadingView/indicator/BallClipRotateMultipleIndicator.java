package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Two pairs of arcs, one inside the other, turning opposite ways while shrinking and growing.
 */
public class BallClipRotateMultipleIndicator extends BallClipRotateIndicator
{
    @Override
    public void draw(Canvas canvas, Paint paint)
    {
        float r = min() / 2;
        // The outer pair sweeps 90 degrees from 0 and from 180.
        arcs(canvas, paint, r - r / 20, v[0], v[1], 90, 0, 180);
        // The inner pair, at half radius, turns the opposite way because its angle is negated.
        arcs(canvas, paint, r / 2, v[0], -v[1], 90, 90, 270);
    }
}
