/*
 * Implements the ball-lane operations on BmobDataService, wrapping each request in a listener that
 * turns the service's reply into callback calls. fetchBall chains one site query per ball and uses
 * completedCount, which it shares with those listeners, to detect when all have answered. One
 * fetchBall on an instance has to finish before the next starts. The other three methods make a
 * single request each.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.BmobObject;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.BallRepository;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.support.BmobDataService;
import com.talsaro.pkballmerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BallRepositoryImpl implements BallRepository {

    /**
     * Counts the site queries that have answered for the current fetchBall. BallQueryListener
     * resets it and BallSitesQueryListener compares it with the ball count.
     */
    int completedCount;

    @Override
    public void fetchBall(String stadiumId, ListCallback<StadiumBall> ballListCallback) {
        // onStart is sent before the request, so it always precedes any result or failure.
        ballListCallback.onStart();
        BmobDataService.instance.queryStadiumBalls(App.getInstance(), stadiumId, new BallQueryListener(this, ballListCallback));
    }

    @Override
    public void saveSellRecords(HashMap<String, SiteSellRecord> items, RequestCallback requestCallback) {
        // An empty map fails at once with code -1 and sends no request; onStart and onFinish are
        // not called on this path.
        if(items.isEmpty()){
            requestCallback.onFailure(-1, "null");
        }
        else{
            List<BmobObject> list = new ArrayList<>();
            // Only the values are collected, so each SiteSellRecord goes into one batch save in
            // the map's iteration order.
            for(String k: items.keySet()){
                list.add(items.get(k));
            }
            // SellRecordSaveListener handles the batch result, calling onStart on success and
            // onFailure on error.
            BmobDataService.instance.saveBatch(App.getInstance(), list, new SellRecordSaveListener(this, requestCallback));

        }
    }

    @Override
    public void fetchBallById(String ballId, ListCallback<StadiumBall> callback) {
        callback.onStart();
        // An empty id fails before any request is made.
        if(StringUtils.isEmpty(ballId)){
            callback.onFailure(-1, "参数为空");
            callback.onFinish();
        }
        else{
            // BallFetchListener passes the result on and then calls onFinish.
            BmobDataService.instance.queryStadiumBall(App.getInstance(), ballId, new BallFetchListener(this, callback));
        }
    }

    @Override
    public void fetchBallSites(String ballId, ListCallback<StadiumBallSite> callback) {
        callback.onStart();
        // This uses the same empty-id guard as fetchBallById. Unlike fetchBall, the returned sites
        // are not attached to any ball.
        if(StringUtils.isEmpty(ballId)){
            callback.onFailure(-1, "参数为空");
            callback.onFinish();
        }
        else {
            BmobDataService.instance.queryBallSites(App.getInstance(), ballId, new BallSitesFetchListener(this, callback));
        }
    }
}
