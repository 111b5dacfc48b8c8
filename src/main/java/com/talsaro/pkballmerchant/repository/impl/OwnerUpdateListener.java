/*
 * Reports the result of the owner password update. Success is signalled by calling onStart and
 * failure by onFailure; onFinish is not called on either path.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.UpdateListener;

import com.talsaro.pkballmerchant.callback.RequestCallback;

class OwnerUpdateListener extends UpdateListener {
    final OwnerRepositoryImpl owner;
    final RequestCallback callback;

    OwnerUpdateListener(OwnerRepositoryImpl owner, RequestCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onStart();
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
    }
}
