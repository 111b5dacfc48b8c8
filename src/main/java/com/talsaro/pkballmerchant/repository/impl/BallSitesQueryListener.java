/*
 * Handles the site query for one ball during fetchBall. It attaches the sites to that ball and
 * counts the reply on the repository's completedCount. The listener whose reply makes the count
 * equal the size of the ball list delivers that list.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;

import java.util.List;

class BallSitesQueryListener extends FindListener<StadiumBallSite> {
    final BallQueryListener parent;
    final StadiumBall ball;
    final List balls;

    BallSitesQueryListener(BallQueryListener ballQueryListener, StadiumBall stadiumBall, List stadiumBallLocals) {
        parent = ballQueryListener;
        ball = stadiumBall;
        balls = stadiumBallLocals;
    }

    @Override
    public void onSuccess(List<StadiumBallSite> stadiumBallSitesLocal) {
        // The sites are stored on the same ball object that the balls list holds, so the delivered
        // list carries them.
        this.ball.stadiumBallSitesLocal = stadiumBallSitesLocal;
        this.parent.repository.completedCount += 1;
        if(this.parent.repository.completedCount==this.balls.size()){
            this.parent.callback.onSuccess(this.balls);
            this.parent.callback.onFinish();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // An error also counts as a reply, so one failed site query does not hold back the fetch.
        // The list is still reported as success, and this ball keeps whatever
        // stadiumBallSitesLocal it had.
        this.parent.repository.completedCount += 1;
        if(this.parent.repository.completedCount==this.balls.size()){
            this.parent.callback.onSuccess(this.balls);
            this.parent.callback.onFinish();
        }
    }
}
