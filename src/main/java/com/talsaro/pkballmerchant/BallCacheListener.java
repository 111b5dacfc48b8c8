package com.talsaro.pkballmerchant;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.model.entity.Ball;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.Logger;

import java.util.List;

/**
 * Stores the ball types in the local cache, which names the balls in the order rows and the
 * merchant info.
 */
class BallCacheListener extends FindListener<Ball> {

    /**
     * The cache is filled at most once, by whichever answer arrives while it is still empty.
     */
    final MainActivity activity;

    BallCacheListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<Ball> balls) {
        // Another main screen may have filled the cache while this answer was on its way.
        if (CacheManager.getInstance(activity).getBallCount() == 0)
            CacheManager.getInstance(activity).cacheBalls(balls);
    }

    @Override
    public void onError(int code, String msg) {
        // A failed query only logs; the cache stays empty, so the next main screen queries again.
        Logger.debug("queryBalls-onError:" + msg);
    }
}
