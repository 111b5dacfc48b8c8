/*
 * Describes a user's court booking order: who booked, which stadium and ball type, order number
 * and time, price, payment way and state, booked slot contents and refund records. Besides plain
 * accessors, getPayName and getStateName turn the payWay and state codes into display labels.
 * SitesName, StrDate and EndDate are public fields with no accessors that callers fill directly.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import java.util.ArrayList;
import java.util.Date;

public class UserSiteOrder extends BmobObject {

    /**
     * Public, capitalised fields outside the accessor set; nothing in this class reads or writes
     * them.
     */
    public String SitesName;
    public String StrDate;
    public Date EndDate;

    private Integer ballCode;
    private String name;
    private String orderNumber;
    private Integer orderStatus;  //订场状态
    private BmobDate orderTime;
    private Integer payWay;    //支付方式
    private Integer paymentState;    // 支付状态
    /**
     * Boxed Float, so an order without a price reads as null.
     */
    private Float price;
    private ArrayList<OneSiteOrderInfo> siteSellContent;
    private ArrayList<String>  siteSellRecord;  //退定场数据
    private Stadium stadium;
    private Integer state;  //状态  1：成功  0：失败
    private MyUser user;

    public Integer getBallCode() {
        return ballCode;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public BmobDate getOrderTime() {
        return orderTime;
    }

    public String getPayName() {  //支付方式名
        String payName;
        // payWay is unboxed for the comparison, so it must be set before this is called; 1 picks
        // the first label, and any other code, such as 2 or 0, picks the second.
        if(payWay == 1){
            payName = "支付宝客户端";
        }else{
            payName = "微信客户端";
        }
        return payName;
    }

    public Integer getPayWay() {
        return payWay;
    }

    public Integer getPaymentState() {
        return paymentState;
    }

    public Float getPrice() {
        return price;
    }

    public ArrayList<OneSiteOrderInfo> getSiteSellContent() {
        return siteSellContent;
    }

    public ArrayList<String> getSiteSellRecord() {
        return siteSellRecord;
    }

    public Stadium getStadium() {
        return stadium;
    }

    public Integer getState() {
        return state;
    }

    public String getStateName() {
        // Starts empty, so a state outside -2 to 2, such as 3, yields an empty label.
        String stateName = "";
        // state is unboxed by the switch and must be set; the handled codes run from -2 to 2, more
        // than the two values named in the field note.
        switch (state){
            case -2:
                stateName = "退款失败";
                break;
            case -1:
                stateName = "取消交易";
                break;
            case 0:
                stateName = "交易失败";
                break;
            case 1:
                stateName = "交易成功";
                break;
            case 2:
                stateName = "退款成功";
                break;
        }
        return stateName;
    }

    public MyUser getUser() {
        return user;
    }

    public void setBallCode(Integer ballCode) {
        this.ballCode = ballCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(BmobDate orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayWay(Integer payWay) {
        this.payWay = payWay;
    }

    public void setPaymentState(Integer paymentState) {
        this.paymentState = paymentState;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setSiteSellContent(ArrayList<OneSiteOrderInfo> siteSellContent) {
        this.siteSellContent = siteSellContent;
    }

    public void setSiteSellRecord(ArrayList<String> siteSellRecord) {
        this.siteSellRecord = siteSellRecord;
    }

    public void setStadium(Stadium stadium) {
        this.stadium = stadium;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setUser(MyUser user) {
        this.user = user;
    }
}
