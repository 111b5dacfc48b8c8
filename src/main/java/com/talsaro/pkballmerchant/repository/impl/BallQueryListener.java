/*
 * Receives a stadium's balls and starts one site query per ball. Each BallSitesQueryListener
 * counts its reply on the repository's completedCount, and the reply that completes the count
 * delivers the whole list. The counter is shared through the repository rather than held here.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.support.BmobDataService;

import java.util.List;

class BallQueryListener extends FindListener<StadiumBall> {
    final BallRepositoryImpl repository;
    final ListCallback callback;

    BallQueryListener(BallRepositoryImpl repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<StadiumBall> stadiumBallLocals) {
        // The counter is reset before any site query starts. A count left over from an earlier
        // fetch would otherwise reach the ball count too early, or pass it and never match.
        this.repository.completedCount = 0;
        // An empty list starts no site queries, so it is delivered at once.
        if (stadiumBallLocals.isEmpty()) {
            this.callback.onSuccess(stadiumBallLocals);
            this.callback.onFinish();
        }
        // For three balls, three site queries run, and the callback fires when the third of them
        // returns, whether it succeeds or fails.
        for(StadiumBall ball: stadiumBallLocals){
            BmobDataService.instance
                    .queryBallSites(App.getInstance(), ball.getObjectId(), new BallSitesQueryListener(this, ball, stadiumBallLocals));
        }
    }

    @Override
    public void onError(int code, String msg) {
        // When the ball query itself fails, only the failure is reported and no site queries
        // start.
        this.callback.onFailure(code, msg);
        this.callback.onFinish();
    }
}
