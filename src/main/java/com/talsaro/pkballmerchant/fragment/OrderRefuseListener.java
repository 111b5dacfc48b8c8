package com.talsaro.pkballmerchant.fragment;

import cn.bmob.v3.listener.UpdateListener;

import com.talsaro.pkballmerchant.util.UiHelper;

/**
 * Result of refusing an order; on success the list is loaded again without it.
 */
class OrderRefuseListener extends UpdateListener {

    final OrderListFragment fragment;

    OrderRefuseListener(OrderListFragment orderListFragment) {
        fragment = orderListFragment;
    }

    @Override
    public void onSuccess() {
        UiHelper.dismissLoading();
        UiHelper.showShortToast("已拒绝");
        // The list reloads instead of dropping the row locally, so it shows what the server holds.
        fragment.pager.refresh(true);
    }

    @Override
    public void onFailure(int code, String msg) {
        UiHelper.dismissLoading();
        // On failure nothing is reloaded and the order still shows as new.
        UiHelper.showErrorCode(code);
    }
}
