/*
 * Reruns the month query when the MultiStateView retry is clicked; retryId is ignored, so every
 * retry makes the same loadMonthOrders call.
 */
package com.talsaro.pkballmerchant.activity;

import com.talsaro.pkballmerchant.support.view.OnMultiStateViewClickListener;

class MonthOrderStateListener implements OnMultiStateViewClickListener {

    final MonthOrderActivity activity;

    MonthOrderStateListener(MonthOrderActivity monthOrderActivity) {
        this.activity = monthOrderActivity;
    }

    @Override
    public void onRetry(int retryId) {
        activity.loadMonthOrders();
    }
}
