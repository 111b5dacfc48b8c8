/*
 * Forwards one page of orders, or the query error, to the ListCallback and then calls onFinish.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

import java.util.List;

class OrdersQueryListener extends FindListener<UserSiteOrder> {
    final OrderRepositoryImpl repository;
    final ListCallback callback;

    OrdersQueryListener(OrderRepositoryImpl repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<UserSiteOrder> userSiteOrders) {
        // The page is passed on exactly as received, with no filtering or sorting here.
        callback.onSuccess(userSiteOrders);
        callback.onFinish();
    }

    @Override
    public void onError(int code, String msg) {
        // The service's own error code and message reach the callback unchanged.
        callback.onFailure(code, msg);
        callback.onFinish();
    }
}
