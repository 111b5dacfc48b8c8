/*
 * Forwards the result of a single-ball query to a ListCallback: onSuccess with the list or
 * onFailure with the code and message, followed by onFinish on both paths.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;

import java.util.List;

class BallFetchListener extends FindListener<StadiumBall> {
    final BallRepositoryImpl repository;
    /**
     * This is a raw ListCallback, so the StadiumBall list passes through without a generic type
     * check.
     */
    final ListCallback callback;

    BallFetchListener(BallRepositoryImpl repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<StadiumBall> stadiumBallLocals) {
        // onFinish comes after onSuccess, so the callback receives the data before the finish
        // signal.
        this.callback.onSuccess(stadiumBallLocals);
        this.callback.onFinish();
    }

    @Override
    public void onError(int code, String msg) {
        this.callback.onFailure(code, msg);
        this.callback.onFinish();
    }
}
