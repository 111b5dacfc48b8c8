/*
 * Describes one court of a ball type at a venue, with its name, opening hours, and weekday and
 * weekend price-by-time lists; courts sort by name.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

import java.util.ArrayList;

/**
 * 球馆的球场实体类
 */
public class StadiumBallSite extends BmobObject implements  Comparable {

    private StadiumBall stadiumBall;
    private ArrayList<String> businessHours;  //营业时间
    private String name;
    /**
     * Each entry pairs a time with a price; weekendCharge holds the same kind of entries for
     * weekends.
     */
    private ArrayList<StadiumBallSiteTime> charge;  //价格配置
    private ArrayList<StadiumBallSiteTime> weekendCharge;  //周末价格配置

    @Override
    public int compareTo(Object o) {
        StadiumBallSite stadiumBallSite = (StadiumBallSite) o;
        return getName().compareTo(stadiumBallSite.getName());
    }


    public ArrayList<String> getBusinessHours() {
        return businessHours;
    }

    public ArrayList<StadiumBallSiteTime> getCharge() {
        return charge;
    }

    public String getName() {
        return name;
    }

    public StadiumBall getStadiumBall() {
        return stadiumBall;
    }

    public ArrayList<StadiumBallSiteTime> getWeekendCharge() {
        return weekendCharge;
    }

    public void setBusinessHours(ArrayList<String> businessHours) {
        this.businessHours = businessHours;
    }

}
