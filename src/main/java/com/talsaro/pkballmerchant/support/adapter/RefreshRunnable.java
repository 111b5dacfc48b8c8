/*
 * Deferred task that reloads the first page (mode 1) with the activity and data source held in the
 * helper.
 */
package com.talsaro.pkballmerchant.support.adapter;

class RefreshRunnable implements Runnable {

    final RefreshListener listener;

    RefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.helper.loadPage(this.listener.helper.activity, 1, this.listener.helper.dataSource);
    }
}
