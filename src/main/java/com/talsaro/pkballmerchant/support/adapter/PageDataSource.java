/*
 * Supplies pages of data and the list adapter that RefreshHelper shows them in.
 */
package com.talsaro.pkballmerchant.support.adapter;

import com.talsaro.pkballmerchant.callback.ListCallback;

import java.util.List;

public interface PageDataSource<T> {

    /**
     * Pages are counted from 0; the result must be reported through the callback.
     */
    void loadData(int page, ListCallback<T> callback);

    /**
     * Called after each load succeeds, with the helper's list and the page just received.
     */
    void merge(List<T> oldData, List<T> newData);

    /**
     * Receives the helper's own list, which later loads fill in; returning null skips setting an
     * adapter.
     */
    BaseListAdapter<T> createAdapter(List<T> data);
}
