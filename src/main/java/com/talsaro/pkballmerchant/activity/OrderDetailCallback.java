/*
 * Receives the result of the order update sent from OrderDetailActivity. Both outcomes dismiss the
 * loading dialog first, and only success shows the toast and closes the screen with its animation.
 */
package com.talsaro.pkballmerchant.activity;

import cn.bmob.v3.listener.UpdateListener;

import com.talsaro.pkballmerchant.util.UiHelper;

/**
 * Result of confirming the order; on success the detail screen closes.
 */
class OrderDetailCallback extends UpdateListener {

    final OrderDetailActivity activity;

    OrderDetailCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        UiHelper.dismissLoading();
        UiHelper.showShortToast("接单成功");
        UiHelper.finishWithAnimation(activity);
    }

    @Override
    public void onFailure(int code, String msg) {
        UiHelper.dismissLoading();
        UiHelper.showErrorCode(code);
    }
}
