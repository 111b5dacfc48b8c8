/*
 * Passes one ball's site list straight to a ListCallback followed by onFinish, or the error code
 * and message followed by onFinish.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;

import java.util.List;

class BallSitesFetchListener extends FindListener<StadiumBallSite> {
    final BallRepositoryImpl repository;
    final ListCallback callback;

    BallSitesFetchListener(BallRepositoryImpl repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<StadiumBallSite> list) {
        // The list is delivered as returned and is not stored on a StadiumBall, unlike in
        // BallSitesQueryListener.
        this.callback.onSuccess(list);
        this.callback.onFinish();
    }

    @Override
    public void onError(int code, String msg) {
        this.callback.onFailure(code, msg);
        this.callback.onFinish();
    }
}
