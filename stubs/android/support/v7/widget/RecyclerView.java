/*
 * Stand-in for the support library's RecyclerView, for short lists: every item is a direct child
 * view, laid out one after another along the layout manager's orientation with the decorations'
 * offsets around it. The list scrolls along that orientation by touch drag and by a(position).
 * notifyDataSetChanged re-creates and rebinds all item views.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    /** Item decoration: spaces around items and drawing under or over them. */
    public static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** Passed to the decorations; carries nothing here. */
    public static class State {
    }

    /** Layout params of item views; also keeps the decorations' offsets of the item. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        final Rect decor = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final int touchSlop;
    private LinearLayoutManager layoutManager;
    private dr adapter;
    /** Scroll offset along the orientation, and the content's length along it. */
    private int scroll;
    private int contentLength;
    private int pendingPosition = -1;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setAdapter(dr adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        scroll = 0;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    /** Scrolls so that the item at position (clamped to the items) is in view. */
    public void a(int position) {
        pendingPosition = position;
        requestLayout();
    }

    /** Re-creates and binds a view for every item. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.a();
        for (int i = 0; i < count; i++) {
            er holder = adapter.a(this, 0);
            adapter.a(holder, i);
            // inflated with this as parent, the view has our LayoutParams; without, it gets the default
            addView(holder.a);
        }
        requestLayout();
        invalidate();
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.orientation == 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = vertical();
        int padAlong = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int padCross = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int alongSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int length = padAlong, thickness = 0;
        Rect r = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.decor.setEmpty();
            for (ItemDecoration d : decorations) {
                r.setEmpty();
                d.getItemOffsets(r, child, this, state);
                lp.decor.left += r.left;
                lp.decor.top += r.top;
                lp.decor.right += r.right;
                lp.decor.bottom += r.bottom;
            }
            int extraW = lp.leftMargin + lp.rightMargin + lp.decor.left + lp.decor.right;
            int extraH = lp.topMargin + lp.bottomMargin + lp.decor.top + lp.decor.bottom;
            int extraAlong = vertical ? extraH : extraW, extraCross = vertical ? extraW : extraH;
            int sizeAlong = vertical ? lp.height : lp.width;
            int avail = Math.max(0, MeasureSpec.getSize(alongSpec) - padAlong - extraAlong);
            int childAlong = sizeAlong >= 0 ? MeasureSpec.makeMeasureSpec(sizeAlong, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(avail, sizeAlong == LayoutParams.MATCH_PARENT
                    && MeasureSpec.getMode(alongSpec) != MeasureSpec.UNSPECIFIED ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED);
            int childCross = getChildMeasureSpec(crossSpec, padCross + extraCross, vertical ? lp.width : lp.height);
            if (vertical) {
                child.measure(childCross, childAlong);
            } else {
                child.measure(childAlong, childCross);
            }
            length += (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + extraAlong;
            thickness = Math.max(thickness, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + extraCross);
        }
        thickness += padCross;
        setMeasuredDimension(resolveSize(vertical ? thickness : length, widthMeasureSpec),
                resolveSize(vertical ? length : thickness, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int n = getChildCount();
        int[] starts = new int[n + 1];
        int pos = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < n; i++) {
            starts[i] = pos;
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            pos += vertical ? lp.topMargin + lp.decor.top + child.getMeasuredHeight() + lp.bottomMargin + lp.decor.bottom
                    : lp.leftMargin + lp.decor.left + child.getMeasuredWidth() + lp.rightMargin + lp.decor.right;
        }
        starts[n] = pos;
        contentLength = pos + (vertical ? getPaddingBottom() : getPaddingRight());
        int viewLength = vertical ? getHeight() : getWidth();
        if (pendingPosition >= 0 && n > 0) {
            int p = Math.min(pendingPosition, n - 1);
            if (starts[p] < scroll) {
                scroll = starts[p];
            } else if (starts[p + 1] > scroll + viewLength) {
                scroll = starts[p + 1] - viewLength;
            }
        }
        pendingPosition = -1;
        scroll = clampScroll(scroll);
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = vertical ? getPaddingLeft() + lp.leftMargin + lp.decor.left : starts[i] - scroll + lp.leftMargin + lp.decor.left;
            int top = vertical ? starts[i] - scroll + lp.topMargin + lp.decor.top : getPaddingTop() + lp.topMargin + lp.decor.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    private int clampScroll(int value) {
        int max = contentLength - (vertical() ? getHeight() : getWidth());
        return Math.max(0, Math.min(value, max));
    }

    /** Moves the items by delta pixels along the orientation, within the content. */
    private void scrollItems(int delta) {
        int next = clampScroll(scroll + delta);
        int moved = next - scroll;
        if (moved == 0) {
            return;
        }
        scroll = next;
        boolean vertical = vertical();
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) {
                getChildAt(i).offsetTopAndBottom(-moved);
            } else {
                getChildAt(i).offsetLeftAndRight(-moved);
            }
        }
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfMoved(ev);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDragIfMoved(ev)) {
                    scrollItems(Math.round(vertical() ? lastY - ev.getY() : lastX - ev.getX()));
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            default:
                dragging = false;
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the touch slop along the orientation. */
    private boolean startDragIfMoved(MotionEvent ev) {
        float along = Math.abs(vertical() ? ev.getY() - lastY : ev.getX() - lastX);
        float cross = Math.abs(vertical() ? ev.getX() - lastX : ev.getY() - lastY);
        if (!dragging && along > touchSlop && along > cross) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : decorations) {
            d.onDraw(c, this, state);
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration d : decorations) {
            d.onDrawOver(c, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
