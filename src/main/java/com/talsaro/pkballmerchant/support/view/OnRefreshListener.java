package com.talsaro.pkballmerchant.support.view;

/**
 * Told by RefreshListView when the user pulls down to refresh or reaches the end of the list.
 */
public interface OnRefreshListener {
    /**
     * The header stays open until onRefreshComplete.
     */
    void onRefresh();

    /**
     * Not called again until onRefreshComplete.
     */
    void onLoadMore();
}
