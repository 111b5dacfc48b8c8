/*
 * Record extending BmobObject for the sale of a StadiumBallSite to a buyer. It holds the sell
 * time, a lock value and the list of StadiumBallSiteTime charges sold.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

import java.util.ArrayList;

public class SiteSellRecord extends BmobObject {
	private MyUser buyer;
	/**
	 * Declared as ArrayList, so setCharge accepts only an ArrayList and not any List.
	 */
	private ArrayList<StadiumBallSiteTime> charge;
	/**
	 * An Integer rather than a Boolean, so the field can be null or any number; this class gives
	 * those values no meaning.
	 */
	private Integer isLock;
	private BmobDate sellTime;
	private StadiumBallSite stadiumBallSite;

	public MyUser getBuyer() {
		return buyer;
	}

	public ArrayList<StadiumBallSiteTime> getCharge() {
		return charge;
	}

	public Integer getIsLock() {
		return isLock;
	}

	public BmobDate getSellTime() {
		return sellTime;
	}

	public StadiumBallSite getStadiumBallSite() {
		return stadiumBallSite;
	}

	public void setBuyer(MyUser buyer) {
		this.buyer = buyer;
	}

	public void setCharge(ArrayList<StadiumBallSiteTime> charge) {
		this.charge = charge;
	}

	public void setIsLock(Integer isLock) {
		this.isLock = isLock;
	}

	public void setSellTime(BmobDate sellTime) {
		this.sellTime = sellTime;
	}

	public void setStadiumBallSite(StadiumBallSite stadiumBallSite) {
		this.stadiumBallSite = stadiumBallSite;
	}
}
