package com.talsaro.pkballmerchant.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-to-refresh and load-more. Pulling down from the top grows a header; letting
 * go past the threshold calls onRefresh and keeps the header open until onRefreshComplete. A drag
 * up, or a scroll coming to rest, with the last item visible shows the footer and calls
 * onLoadMore.
 */
public class RefreshListView extends ListView {
    private final TextView header;
    private final TextView footer;
    private final int threshold;
    private final int touchSlop;
    private OnRefreshListener listener;
    /**
     * When set, the footer shows only while loading more; otherwise it always ends the list.
     */
    private boolean autoHide;
    private boolean pulling;
    private boolean refreshing;
    private boolean loadingMore;
    private float startY;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels; at density 2 the threshold is 120.
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The header starts at height 0, hidden; the footer starts shown, matching autoHide false.
        header = createRow("下拉刷新", 0);
        footer = createRow("加载更多", ViewGroup.LayoutParams.WRAP_CONTENT);
        // Added before any adapter, so the list wraps it and item positions count the header.
        addHeaderView((View) header.getParent());
        addFooterView((View) footer.getParent());
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A scroll coming to rest on the last data row loads more; loadMore drops the
                // repeats.
                if (scrollState == SCROLL_STATE_IDLE && atEnd()) loadMore();
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    /**
     * A label inside a frame: the list sizes a row of height 0 to its content, but the frame
     * takes the label's height exactly, so a label of height 0 hides the row.
     */
    private TextView createRow(String text, int height) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, touchSlop, 0, touchSlop);
        FrameLayout row = new FrameLayout(getContext());
        row.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return label;
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private boolean atTop() {
        // An empty list counts as at the top; otherwise row 0 must be visible and not scrolled
        // above the top padding.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getListPaddingTop());
    }

    /**
     * True when the last data row is on screen; a list holding no data rows is never at its end.
     */
    private boolean atEnd() {
        // With one header, five data rows and one footer, getCount is 7, last is 5 and the data
        // rows are 1 to 5.
        int last = getCount() - getFooterViewsCount() - 1;
        return last >= getHeaderViewsCount() && getLastVisiblePosition() >= last;
    }

    private void loadMore() {
        // One load-more at a time, none during a refresh and none without a listener; the flag is
        // cleared only by onRefreshComplete.
        if (loadingMore || refreshing || listener == null) return;
        loadingMore = true;
        setHeight(footer, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onLoadMore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Pulling never starts during a refresh, and needs a drag down past touch slop
                // from the down point while at the top.
                if (!pulling && !refreshing && y - startY > touchSlop && atTop()) {
                    // From here on the gesture belongs to the header: the rows and the list's own
                    // scrolling see it cancelled, so the release is not taken for a tap.
                    pulling = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // The header grows by half the drag: 241.5 px of drag truncates to 241 and
                    // gives 120, the threshold at density 2.
                    int pull = (int) Math.max(0, y - startY) / 2;
                    setHeight(header, pull);
                    header.setText(pull >= threshold ? "松开刷新" : "下拉刷新");
                    // Consumed, so the list does not scroll under the pull.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    // Only a release at or past the threshold refreshes; a cancelled gesture
                    // closes the header.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && header.getLayoutParams().height >= threshold) {
                        refreshing = true;
                        // Held at the threshold height while refreshing.
                        setHeight(header, threshold);
                        header.setText("正在刷新");
                        if (listener != null) listener.onRefresh();
                    } else {
                        setHeight(header, 0);
                    }
                    return true;
                }
                // The list sees the release first; a drag up past touch slop that ends with the
                // last row visible then loads more.
                boolean handled = super.dispatchTouchEvent(ev);
                if (startY - y > touchSlop && atEnd()) loadMore();
                return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Closes the header and the footer after a refresh or a load-more has finished.
     */
    public void onRefreshComplete() {
        // Both flags clear together, whichever operation finished.
        refreshing = false;
        loadingMore = false;
        setHeight(header, 0);
        header.setText("下拉刷新");
        setHeight(footer, autoHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
        // While loading more the footer stays shown; onRefreshComplete applies the new setting.
        if (!loadingMore) setHeight(footer, autoHide ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean isHeaderOrFooter(View view) {
        // Compares against the rows, the labels' parents, since those are what the list holds.
        return view == header.getParent() || view == footer.getParent();
    }
}
