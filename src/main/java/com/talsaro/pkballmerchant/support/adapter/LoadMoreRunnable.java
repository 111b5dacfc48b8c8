/*
 * Deferred task that asks the helper to load the next page (mode 2) with the activity and data
 * source stored in it.
 */
package com.talsaro.pkballmerchant.support.adapter;

class LoadMoreRunnable implements Runnable {

    final RefreshListener listener;

    LoadMoreRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.helper.loadPage(this.listener.helper.activity, 2, this.listener.helper.dataSource);
    }
}
