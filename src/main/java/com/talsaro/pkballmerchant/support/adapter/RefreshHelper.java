/*
 * Drives a paged pull-to-refresh list. setup wires a list view, a multi-state view and a data
 * source, installs the adapter over the helper's own data list and loads page 0. Later loads come
 * from pull-to-refresh, load-more, the state view's retry and refresh, all through loadPage. Its
 * LoadCallback appends results, advances page and clears loading. The loading flag is shared with
 * RefreshListener and LoadCallback so gestures are skipped while a request runs.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.os.Handler;

import com.talsaro.pkballmerchant.support.view.MultiStateView;
import com.talsaro.pkballmerchant.support.view.RefreshListView;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class RefreshHelper<T> {

    /**
     * Index of the next page to request; 0 before any page has loaded.
     */
    public int page;

    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    public List<T> data = new ArrayList<>();

    public BaseListAdapter<T> adapter;

    public boolean loading = false;

    public RefreshListView listView;
    MultiStateView stateView;
    PageDataSource<T> dataSource;
    TitleBarActivity activity;

    boolean firstRefresh = true;
    boolean loadMoreEnabled = true;

    /**
     * Bound to the thread that constructs the helper, which needs a Looper; the delayed loads run
     * there.
     */
    Handler handler = new Handler();

    public void resetPage() {
        this.page = 0;
    }

    // pageMode: 1 loads the first page, 2 loads the next page
    protected void loadPage(TitleBarActivity activity, int pageMode, PageDataSource<T> dataSource) {
        if (pageMode == 1) {
            // Set to 0 before the request so the callback treats an empty answer as an empty list
            // rather than an exhausted one.
            this.resetPage();
            UiHelper.showLoading(activity);
        }
        // page is read at call time, so a mode-2 load asks for the page after the last non-empty
        // one.
        dataSource.loadData(page, new LoadCallback(this, pageMode, activity, dataSource));
    }

    public void setup(TitleBarActivity activity, MultiStateView stateView, RefreshListView listView, PageDataSource<T> dataSource) {
        this.listView = listView;
        this.stateView = stateView;
        this.dataSource = dataSource;
        this.activity = activity;
        this.bindStateView();
        // Without both a list view and a data source nothing is wired and no load starts; refresh
        // later checks only the data source.
        if (this.listView != null && this.dataSource != null) {
            this.adapter = this.dataSource.createAdapter(this.data);
            if (adapter != null) {
                this.listView.setAdapter(adapter);
            }
            this.listView.setOnRefreshListener(new RefreshListener(this, listView));
            // The first load starts as soon as setup has wired everything.
            loadPage(activity, 1, this.dataSource);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void refresh(boolean isFirst) {
        if (this.dataSource != null) {
            if (isFirst) {
                loadPage(activity, 1, this.dataSource);
            } else {
                loadPage(activity, 2, this.dataSource);
            }
        }
    }

    final void appendData(List<T> data, int pageMode) {
        if (data.size() < 15) {
        }
        // Mode 1 replaces the list, so a pull-to-refresh drops earlier pages; every other mode
        // appends.
        if (pageMode == 1) {
            this.data.clear();
            this.data.addAll(data);
        } else {
            this.data.addAll(data);
        }
        // Tells the adapter created in setup to redraw from the updated list.
        this.adapter.notifyDataSetChanged();
    }

    private void bindStateView() {
        if (this.stateView != null) {
            this.stateView.setOnMultiStateViewClickListener(new StateRetryListener(this));
        }
    }
}
