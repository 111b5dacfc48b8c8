/*
 * Serializable pairing of a StadiumBallSite with an integer list. The list starts empty rather
 * than null.
 */
package com.talsaro.pkballmerchant.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyOrderDetails implements Serializable {

    public StadiumBallSite sbs;
    public List<Integer> times = new ArrayList<Integer>();

}
