/*
 * Describes one sports venue as a Bmob cloud object: its city and district, geographic point, ball
 * type codes, contact and transport details, opening hours, rental and service text, ranking
 * weight, venue type and listing status. Every private field has a plain getter and setter that
 * store or return the reference as given, with no checks or copying. The public distance field
 * sits outside that accessor set and is read or written directly by callers.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobGeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 球馆实体类
 */
public class Stadium extends BmobObject {

    /**
     * Public with no getter or setter, so callers set and read it directly; nothing in this class
     * fills it.
     */
    public String distance;

    private City city;    //城市
    private Area area;    //区
    private BmobGeoPoint location;    //球馆经度纬度
    /**
     * Integer codes for the ball types offered; StadiumBall.ballCode also holds a ball type as an
     * Integer code.
     */
    private List<Integer> ball;  //球类型
    private String name;    //球馆名
    private String address;  //球馆地址
    private ArrayList<String> businessHours; //营业时间
    private String tel;  //联系方式
    private String venueRental;  //场地租金
    private String bus;   //公交
    private String metro;  //地铁
    private String park;   //停靠
    private String otherService;  //其他服务
    private String advertising;  //精彩广告语
    private String avatar;   //头像地址
    private String invoice;  //发票
    /**
     * Boxed, so it is null while unset; nothing here supplies a default weight.
     */
    private Integer weight; //权重
    /**
     * Boxed like weight, so an unset value is null, which matches neither documented code 0 nor 1.
     */
    private Integer type;  //类型（0：普通球馆   1：广告球馆）
    /**
     * Primitive int, so a new Stadium starts at 0, which the field note maps to deleted, until
     * setOnService(1) is called.
     */
    private int onService; //是否上架（1:正常状态  0：已删除）
    private String teamBuilding; //建队奖励
    private String diet;  //饮食

    public String getAddress() {
        return address;
    }

    public String getAdvertising() {
        return advertising;
    }

    public Area getArea() {
        return area;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this Stadium's ball codes.
     */
    public List<Integer> getBall() {
        return ball;
    }

    public String getBus() {
        return bus;
    }

    /**
     * Typed as ArrayList rather than List, so setBusinessHours only accepts an ArrayList.
     */
    public ArrayList<String> getBusinessHours() {
        return businessHours;
    }

    public City getCity() {
        return city;
    }

    public String getDiet() {
        return diet;
    }

    public String getInvoice() {
        return invoice;
    }

    public BmobGeoPoint getLocation() {
        return location;
    }

    public String getMetro() {
        return metro;
    }

    public String getName() {
        return name;
    }

    public int getOnService() {
        return onService;
    }

    public String getOtherService() {
        return otherService;
    }

    public String getPark() {
        return park;
    }

    public String getTeamBuilding() {
        return teamBuilding;
    }

    public String getTel() {
        return tel;
    }

    public Integer getType() {
        return type;
    }

    public String getVenueRental() {
        return venueRental;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvertising(String advertising) {
        this.advertising = advertising;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBall(List<Integer> ball) {
        this.ball = ball;
    }

    public void setBus(String bus) {
        this.bus = bus;
    }

    public void setBusinessHours(ArrayList<String> businessHours) {
        this.businessHours = businessHours;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setDiet(String diet) {
        this.diet = diet;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public void setLocation(BmobGeoPoint location) {
        this.location = location;
    }

    public void setMetro(String metro) {
        this.metro = metro;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnService(int onService) {
        this.onService = onService;
    }

    public void setOtherService(String otherService) {
        this.otherService = otherService;
    }

    public void setPark(String park) {
        this.park = park;
    }

    public void setTeamBuilding(String teamBuilding) {
        this.teamBuilding = teamBuilding;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVenueRental(String venueRental) {
        this.venueRental = venueRental;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }


}
