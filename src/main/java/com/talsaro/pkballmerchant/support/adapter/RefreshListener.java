/*
 * Handles pull and load-more gestures from RefreshListView. Each one posts the matching load 300
 * ms later through the helper's handler. The helper's loading flag is used to skip gestures while
 * a load is running.
 */
package com.talsaro.pkballmerchant.support.adapter;

import com.talsaro.pkballmerchant.support.view.OnRefreshListener;
import com.talsaro.pkballmerchant.support.view.RefreshListView;

class RefreshListener implements OnRefreshListener {

    final RefreshHelper helper;
    final RefreshListView listView;

    RefreshListener(RefreshHelper helper, RefreshListView listView) {
        this.helper = helper;
        this.listView = listView;
    }

    @Override
    public void onRefresh() {
        if (this.helper.loading) {
            // A pull during a load is closed at once so the list view does not stay in its
            // refreshing state.
            this.listView.onRefreshComplete();
            return;
        }
        this.helper.loading = true;
        this.helper.handler.postDelayed(new RefreshRunnable(this), 300);
        // On the first pull only, loading is cleared right after posting, so a further gesture
        // within the 300 ms delay is not blocked.
        if (this.helper.firstRefresh) {
            this.helper.firstRefresh = false;
            this.helper.loading = false;
        }
    }

    @Override
    public void onLoadMore() {
        // With load-more turned off the list view's load state is closed at once.
        if (!this.helper.loadMoreEnabled) {
            this.listView.onRefreshComplete();
            return;
        }
        // A load-more during a running load is ignored here; the running load's onFinish closes
        // the list view's state.
        if (!this.helper.loading) {
            this.helper.loading = true;
            this.helper.handler.postDelayed(new LoadMoreRunnable(this), 300);
        }
    }
}
