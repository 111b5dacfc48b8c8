/*
 * Declares the ball-lane data operations. Each of the four methods returns nothing and reports its
 * result later through the ListCallback or RequestCallback it is given.
 */
package com.talsaro.pkballmerchant.repository;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;

import java.util.HashMap;

public interface BallRepository {
    //按球馆查询所有球道
    void fetchBall(String stadiumId, ListCallback<StadiumBall> ballListCallback);

    //保存售球记录
    void saveSellRecords(HashMap<String, SiteSellRecord> items, RequestCallback requestCallback);

    //按objectid查询球道
    void fetchBallById(String ballId, ListCallback<StadiumBall> listCallback);

    //查询所有球道区
    void fetchBallSites(String ballId, ListCallback<StadiumBallSite> listCallback);
}
