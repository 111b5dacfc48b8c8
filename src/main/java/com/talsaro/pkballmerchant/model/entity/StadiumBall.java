/*
 * Describes one ball type offered at a venue: its Stadium link, ball type code, base price and
 * price text, facilities, pictures and a string list of its courts. Plain getters and setters
 * store references as given. stadiumBallSitesLocal is a public list with no accessors that callers
 * fill directly.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 球馆球场实体类
 */
public class StadiumBall extends BmobObject implements Serializable {

    /**
     * Holds StadiumBallSite objects, unlike stadiumBallSites, which holds strings; nothing in this
     * class keeps the two lists in step.
     */
    public List<StadiumBallSite> stadiumBallSitesLocal;

    private Stadium stadium;
    private Integer ballCode; //球类型编号
    private ArrayList<String> stadiumBallSites; //球场列表
    /**
     * Kept as text, so any numeric use needs parsing by the caller.
     */
    private String price; //球类型基础价格
    private String infrastructure; //设施
    private String priceDesc; //价格描述
    private List<String> pictures; //球类型图片列表

    public Integer getBallCode() {
        return ballCode;
    }

    public String getInfrastructure() {
        return infrastructure;
    }

    public List<String> getPictures() {
        return pictures;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public ArrayList<String> getStadiumBallSites() {
        return stadiumBallSites;
    }

    public void setBallCode(Integer ballCode) {
        this.ballCode = ballCode;
    }

    public void setInfrastructure(String infrastructure) {
        this.infrastructure = infrastructure;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public void setStadiumBallSites(ArrayList<String> stadiumBallSites) {
        this.stadiumBallSites = stadiumBallSites;
    }
}
