/*
 * Stand-in for the TableFixHeaders library's table view. Every cell the adapter gives is a child
 * view at the adapter's column width and row height. The header row (row -1) stays at the top and
 * the header column (column -1) at the left, the corner (-1, -1) stays put, and the body scrolls
 * under them by touch drag in both directions, or by scrollTo, within the content.
 */
package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Every cell view is created and kept at once here, whereas the real TableFixHeaders adds only the
 * visible cells and recycles the rest as they scroll out.
 */
public class TableFixHeaders extends ViewGroup {

    private final int touchSlop;
    private BaseTableAdapter adapter;
    /** Cell views and their item types, by row and column. */
    private Map<Long, View> cells = new HashMap<>();
    private Map<Long, Integer> types = new HashMap<>();
    /** Widths of the columns and heights of the rows, header first (index 0 is -1). */
    private int[] widths = new int[0];
    private int[] heights = new int[0];
    /** Body scroll offsets. */
    private int scrollX, scrollY;
    private float lastX, lastY;
    private boolean dragging;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        scrollX = 0;
        scrollY = 0;
        rebuild();
    }

    /** Scrolls the body to x, y (clamped to the content); the headers stay in place. */
    @Override
    public void scrollTo(int x, int y) {
        scrollX = x;
        scrollY = y;
        placeCells();
        invalidate();
    }

    private static long key(int row, int column) {
        return ((long) row << 32) ^ (column & 0xffffffffL);
    }

    /** Asks the adapter for every cell again, giving each the view it had as convertView. */
    private void rebuild() {
        Map<Long, View> oldCells = cells;
        Map<Long, Integer> oldTypes = types;
        cells = new HashMap<>();
        types = new HashMap<>();
        removeAllViews();
        int rows = adapter.getRowCount();
        int columns = adapter.getColumnCount();
        widths = new int[columns + 1];
        heights = new int[rows + 1];
        for (int c = 0; c < widths.length; c++) {
            widths[c] = adapter.getWidth(c - 1);
        }
        for (int r = 0; r < heights.length; r++) {
            heights[r] = adapter.getHeight(r - 1);
        }
        // Body first, then the header row, the header column and the corner, so the headers are
        // drawn over the body and get touches first.
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                addCell(r, c, oldCells, oldTypes);
            }
        }
        for (int c = 0; c < columns; c++) {
            addCell(-1, c, oldCells, oldTypes);
        }
        for (int r = 0; r < rows; r++) {
            addCell(r, -1, oldCells, oldTypes);
        }
        addCell(-1, -1, oldCells, oldTypes);
        requestLayout();
        invalidate();
    }

    private void addCell(int row, int column, Map<Long, View> oldCells, Map<Long, Integer> oldTypes) {
        long k = key(row, column);
        int type = adapter.getItemViewType(row, column);
        Integer oldType = oldTypes.get(k);
        View convertView = oldType != null && oldType == type ? oldCells.get(k) : null;
        View view = adapter.getView(row, column, convertView, this);
        cells.put(k, view);
        types.put(k, type);
        addView(view, new LayoutParams(widths[column + 1], heights[row + 1]));
    }

    private int total(int[] sizes) {
        int sum = 0;
        for (int s : sizes) {
            sum += s;
        }
        return sum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(child.getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(total(widths), widthMeasureSpec),
                resolveSize(total(heights), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeCells();
    }

    /** Clamps the scroll offsets to the content and puts every cell in its place. */
    private void placeCells() {
        scrollX = Math.max(0, Math.min(scrollX, total(widths) - getWidth()));
        scrollY = Math.max(0, Math.min(scrollY, total(heights) - getHeight()));
        int[] xs = new int[widths.length];
        int[] ys = new int[heights.length];
        for (int c = 1, x = widths[0] - scrollX; c < widths.length; x += widths[c++]) {
            xs[c] = x;
        }
        for (int r = 1, y = heights[0] - scrollY; r < heights.length; y += heights[r++]) {
            ys[r] = y;
        }
        for (Map.Entry<Long, View> e : cells.entrySet()) {
            int row = (int) (e.getKey() >> 32) + 1;
            int column = (int) (long) e.getKey() + 1;
            e.getValue().layout(xs[column], ys[row], xs[column] + widths[column], ys[row] + heights[row]);
        }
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
                    scrollTo(scrollX + Math.round(lastX - ev.getX()), scrollY + Math.round(lastY - ev.getY()));
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                break;
            // No fling in this stub: lifting the finger stops the scroll at once, while the real
            // TableFixHeaders keeps scrolling with the drag's velocity.
            default:
                dragging = false;
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the touch slop. */
    private boolean startDragIfMoved(MotionEvent ev) {
        if (!dragging && Math.max(Math.abs(ev.getX() - lastX), Math.abs(ev.getY() - lastY)) > touchSlop) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }
}
