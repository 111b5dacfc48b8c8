/*
 * Retry listener for the state view that reloads from the first page, whatever retryId it
 * receives.
 */
package com.talsaro.pkballmerchant.support.adapter;

import com.talsaro.pkballmerchant.support.view.OnMultiStateViewClickListener;

class StateRetryListener implements OnMultiStateViewClickListener {

    final RefreshHelper helper;

    StateRetryListener(RefreshHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onRetry(int retryId) {
        this.helper.refresh(true);
    }
}
