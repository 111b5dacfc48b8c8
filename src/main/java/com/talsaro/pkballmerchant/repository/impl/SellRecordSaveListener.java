/*
 * Reports the batch save of sell records. Success is signalled through the callback's onStart, and
 * failure through onFailure with the service's code and message; onFinish is never called.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.SaveListener;

import com.talsaro.pkballmerchant.callback.RequestCallback;

class SellRecordSaveListener extends SaveListener {
    final BallRepositoryImpl repository;
    final RequestCallback callback;

    SellRecordSaveListener(BallRepositoryImpl repository, RequestCallback requestCallback) {
        this.repository = repository;
        this.callback = requestCallback;
    }

    @Override
    public void onSuccess() {
        this.callback.onStart();
    }

    @Override
    public void onFailure(int code, String msg) {
        this.callback.onFailure(code, msg);
    }
}
