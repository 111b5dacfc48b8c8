/*
 * Describes a team as a Bmob cloud object: captain, players, home stadiums, photos, record, likes,
 * colour, ball style, location, city and founding date. Accessors store and return references as
 * given, except getRecordTemp, which turns an unset value into 0. clone gives a shallow copy, so
 * the copy shares lists and linked objects with the original. The public ranking and stadiumname
 * fields have no accessors and are set by callers.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobGeoPoint;

import java.util.List;

/**
 * 球队实体类
 */
public class Team extends BmobObject implements Cloneable {

    /**
     * Public fields outside the getter and setter set; nothing in this class computes the ranking
     * or the stadium name.
     */
    public Integer ranking;        //球队排名
    public String stadiumname;  //球队所在球馆的名称

    private Integer record;         //球队战绩
    private MyUser captain;       //球队队长
    /**
     * Read through getRecordTemp, which never returns null, whereas getRecord can return null.
     */
    private Integer recordTemp;    //球队的反战绩
    private List<String> photo;             //球队相册
    private List<String> stadium;             //球队的主体育馆
    private List<String> player;             //球队成员
    private Integer like;           //球队被喜欢数
    private String manifesto;       //球队宣言
    private String color;           //球队队色
    private Ball ball;              //球队的主要打法
    private String avatar;          //球队头像url
    private BmobGeoPoint location;    //球队经纬度
    private String address;         //球队地址
    private City city;              //球队所在城市
    private String name;              //球队名称
    private BmobDate foundTime;              //球队创建时间

    @Override
    public Team clone() {
        Team o = null;
        try {
            o = (Team) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public Ball getBall() {
        return ball;
    }

    public MyUser getCaptain() {
        return captain;
    }

    public City getCity() {
        return city;
    }

    public String getColor() {
        return color;
    }

    public BmobDate getFoundTime() {
        return foundTime;
    }

    public Integer getLike() {
        return like;
    }

    public BmobGeoPoint getLocation() {
        return location;
    }

    public String getManifesto() {
        return manifesto;
    }

    public String getName() {
        return name;
    }

    public List<String> getPhoto() {
        return photo;
    }

    public List<String> getPlayer() {
        return player;
    }

    public Integer getRecord() {
        return record;
    }

    /**
     * An unset recordTemp reads as 0; for example, a newly built Team gives 0 here but null from
     * getRecord.
     */
    public Integer getRecordTemp() {
        return recordTemp == null ? 0 : recordTemp;
    }

    public List<String> getStadium() {
        return stadium;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBall(Ball ball) {
        this.ball = ball;
    }

    public void setCaptain(MyUser captain) {
        this.captain = captain;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFoundTime(BmobDate foundTime) {
        this.foundTime = foundTime;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public void setLocation(BmobGeoPoint location) {
        this.location = location;
    }

    public void setManifesto(String manifesto) {
        this.manifesto = manifesto;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(List<String> photo) {
        this.photo = photo;
    }

    public void setPlayer(List<String> player) {
        this.player = player;
    }

    public void setRecord(Integer record) {
        this.record = record;
    }

    public void setRecordTemp(Integer recordTemp) {
        this.recordTemp = recordTemp;
    }

    public void setStadium(List<String> stadium) {
        this.stadium = stadium;
    }
}
