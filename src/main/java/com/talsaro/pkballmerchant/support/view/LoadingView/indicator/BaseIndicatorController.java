package com.talsaro.pkballmerchant.support.view.LoadingView.indicator;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载动画基类: draws into its target view and animates with endless ValueAnimators.
 */
public abstract class BaseIndicatorController
{
    /**
     * One round of an animation in ms; every indicator's timing derives from it.
     */
    protected static final long DURATION = 1000;

    /**
     * This must be set before initAnimation or any draw, since every size query and animator uses
     * it.
     */
    private View target;

    public void setTarget(View target)
    {
        this.target = target;
    }

    public int getWidth()
    {
        return target.getWidth();
    }

    public int getHeight()
    {
        return target.getHeight();
    }

    /**
     * Creates and starts the indicator's animators.
     */
    public abstract void initAnimation();

    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * Starts an endless animator through keys (after delay ms, duration ms per round) that stores
     * its value in into[i] and redraws the target; it stops once the target is off the window.
     */
    protected void animate(final float[] into, final int i, long duration, long delay, float... keys)
    {
        // The keys are visited in order each round: 1, 0.5f, 1 shrinks to half size and back.
        ValueAnimator animator = ValueAnimator.ofFloat(keys);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        // Each repeat restarts from the first key, so a path should end where it starts, or at an
        // equal angle like 360, to avoid a jump.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation ->
        {
            // Cancelling here stops the endless animator once its view is gone; nothing restarts
            // it.
            if (!target.isAttachedToWindow())
            {
                animation.cancel();
                return;
            }
            into[i] = (Float) animation.getAnimatedValue();
            target.postInvalidate();
        });
        // Posted: a view not yet attached runs it once attached, so an early start still runs.
        target.post(animator::start);
    }

    /**
     * Draws a circle with the paint's alpha scaled by alpha (0 to 255).
     */
    protected void circle(Canvas canvas, Paint paint, float x, float y, float r, float alpha)
    {
        int color = paint.getColor();
        // For example, a paint alpha of 255 with alpha 100 gives 100, and a paint alpha of 128
        // gives 50.
        paint.setAlpha((int) (Color.alpha(color) * alpha / 255));
        canvas.drawCircle(x, y, r, paint);
        // Restores the colour, alpha included, so the next call does not compound the reduced
        // alpha.
        paint.setColor(color);
    }

    /**
     * Draws stroked arcs of sweep degrees, one from each start angle, on a circle of radius r around
     * the centre, turned by degrees and scaled by scale; the paint is left filling.
     */
    protected void arcs(Canvas canvas, Paint paint, float r, float scale, float degrees, float sweep, float... starts)
    {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is a tenth of r; callers inset r by r/20 so the stroke stays inside.
        paint.setStrokeWidth(r / 10);
        canvas.save();
        // Translating first makes the scale and the rotation act about the centre, and the arcs
        // are drawn around the origin.
        canvas.translate(x, y);
        canvas.scale(scale, scale);
        canvas.rotate(degrees);
        for (float start : starts)
        {
            canvas.drawArc(-r, -r, r, r, start, sweep, false, paint);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The coordinate at t (0 to n, wrapping) along the closed path through the n points pts.
     */
    protected static float along(float[] pts, float t)
    {
        int n = pts.length, i = (int) Math.floor(t);
        float f = t - i;
        // A double modulo keeps negative t in 0..n-1. For n = 3, t = 4.25 gives i = 1 and f =
        // 0.25, and t = -0.5 gives i = 2 and f = 0.5.
        i = ((i % n) + n) % n;
        // Linear between point i and the next, wrapping from the last point back to the first.
        return pts[i] + (pts[(i + 1) % n] - pts[i]) * f;
    }

    protected float min()
    {
        // Uses the shorter side so shapes fit a view that is not square.
        return Math.min(getWidth(), getHeight());
    }
}
