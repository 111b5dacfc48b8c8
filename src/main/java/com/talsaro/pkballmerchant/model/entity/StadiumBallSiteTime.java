/*
 * Holds one time value with its price, as an entry of a court's charge lists.
 */
package com.talsaro.pkballmerchant.model.entity;

import java.io.Serializable;

/**
 * 球馆的球场时间实体类
 */
public class StadiumBallSiteTime  implements  Serializable {

    private float price;
    private Integer time;

    public float getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }
}
