/*
 * Drives MonthOrderActivity's list through the ListCallback stages. onStart shows the loading
 * dialog and onFinish dismisses it. onSuccess replaces the activity's shared orders list and
 * notifies its adapter, and onFailure shows the error code.
 */
package com.talsaro.pkballmerchant.activity;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

/**
 * Fills the month's payment stats into the expandable list and switches the state view: content,
 * empty or error.
 */
class MonthOrderCallback implements ListCallback<SiteOrderRecord> {

    final MonthOrderActivity activity;

    MonthOrderCallback(MonthOrderActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        UiHelper.showLoading(activity);
    }

    public void onFailure(int errorCode, String msg) {
        UiHelper.showErrorCode(errorCode);
        // State 1 is the error view; onSuccess uses 2 for empty and 0 for content.
        activity.multiStateView.setViewState(1);
    }

    public void onSuccess(List<SiteOrderRecord> records) {
        // Cleared first, so a reload replaces the earlier rows instead of appending to them.
        activity.orders.clear();
        activity.orders.addAll(records);
        activity.orderAdapter.notifyDataSetChanged();
        activity.multiStateView.setViewState(activity.orders.isEmpty() ? 2 : 0);
    }

    public void onFinish() {
        UiHelper.dismissLoading();
    }
}
