/*
 * Stand-in for android-wheel's WheelView: a vertical wheel of the adapter's item views, the
 * current item in the middle and a few items above and below it. The user drags or flings it;
 * on release it settles on the item nearest the middle and tells its scrolling listeners.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelView extends ViewGroup {

    /** Items shown at once when the height is not given. */
    private static final int VISIBLE_ITEMS = 5;
    /** How far ahead a fling carries the wheel: the release speed times this many ms. */
    private static final int FLING_MS = 150;

    private final List<OnWheelScrollListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int itemHeight;
    /** Pixels the wheel has been dragged past the current item (positive: towards later items). */
    private float dragOffset;
    private float lastY, speed;
    private long lastTime;
    private boolean dragging;
    private GradientDrawable topShadow, bottomShadow;
    private Drawable foreground;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // The previous adapter keeps this observer, unlike android-wheel, which unregisters its
        // observer from the old adapter first.
        adapter.registerDataSetObserver(observer);
        rebuild();
    }

    /** Shows the item in the middle; listeners are not told. */
    public void setCurrentItem(int index) {
        // An index out of range is clamped to the first or last item, unlike android-wheel, which
        // leaves a non-cyclic wheel unchanged.
        currentItem = Math.max(0, Math.min(index, getChildCount() - 1));
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Adds a scrolling listener. */
    public void addScrollingListener(OnWheelScrollListener listener) {
        listeners.add(listener);
    }

    /** Colours of the fades over the items above and below the middle, from the edge inwards. */
    public void setShadowColor(int c1, int c2, int c3) {
        int[] colors = {c1, c2, c3};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setWheelBackground(int resId) {
        setBackgroundResource(resId);
    }

    /** Drawable drawn over the middle item, marking the selection. */
    public void setWheelForeground(int resId) {
        foreground = getContext().getDrawable(resId);
        invalidate();
    }

    /** Takes a view for every item from the adapter, reusing the views it had. */
    private void rebuild() {
        List<View> old = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            old.add(getChildAt(i));
        }
        removeAllViews();
        int count = adapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            addView(adapter.getItem(i, i < old.size() ? old.get(i) : null, this));
        }
        currentItem = Math.max(0, Math.min(currentItem, count - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int pads = getPaddingLeft() + getPaddingRight();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, pads, LayoutParams.MATCH_PARENT);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidthSpec, unspecified);
            width = Math.max(width, getChildAt(i).getMeasuredWidth());
        }
        width = resolveSize(width + pads, widthMeasureSpec);
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width - pads, MeasureSpec.EXACTLY), unspecified);
            itemHeight = Math.max(itemHeight, getChildAt(i).getMeasuredHeight());
        }
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec));
    }

    /** Top of the middle band, where the current item sits when the wheel is at rest. */
    private int middleTop() {
        return (getHeight() - itemHeight) / 2;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeItems();
    }

    private void placeItems() {
        int top = middleTop() - currentItem * itemHeight - Math.round(dragOffset);
        for (int i = 0; i < getChildCount(); i++, top += itemHeight) {
            getChildAt(i).layout(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + itemHeight);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int middle = middleTop();
        if (topShadow != null) {
            topShadow.setBounds(0, 0, getWidth(), middle);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, middle + itemHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
        if (foreground != null) {
            foreground.setBounds(0, middle, getWidth(), middle + itemHeight);
            foreground.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onTouchEvent(ev);
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                lastTime = ev.getEventTime();
                speed = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - lastY) > touchSlop && itemHeight > 0) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    for (OnWheelScrollListener listener : new ArrayList<>(listeners)) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (dragging) {
                    float max = (getChildCount() - 1 - currentItem) * itemHeight;
                    float min = -currentItem * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset + lastY - y));
                    long time = ev.getEventTime();
                    speed = time > lastTime ? (lastY - y) / (time - lastTime) : speed;
                    lastY = y;
                    lastTime = time;
                    placeItems();
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(dragOffset + speed * FLING_MS);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Comes to rest on the item nearest to offset pixels past the current one, and tells so. */
    private void settle(float offset) {
        // The wheel jumps straight to the target, unlike android-wheel, which animates the fling
        // and the settling.
        int target = currentItem + Math.round(offset / itemHeight);
        currentItem = Math.max(0, Math.min(target, getChildCount() - 1));
        dragOffset = 0;
        placeItems();
        invalidate();
        for (OnWheelScrollListener listener : new ArrayList<>(listeners)) {
            listener.onScrollingFinished(this);
        }
    }
}
