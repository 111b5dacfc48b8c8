/*
 * Record extending BmobObject for a sale: a buyer, a stadium, a contact name and phone number,
 * content text, a price and a sell time.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;

public class NoServiceSiteSellRecord extends BmobObject {
	
	private MyUser buyer;
	private String content;
	private String phoneNumber;
	/**
	 * The field is a Float wrapper, so it can be null, but the getter below returns a primitive.
	 */
	private Float price;
	private BmobDate sellTime;
	private Stadium stadium;
	private String userName;
	
	public MyUser getBuyer() {
		return buyer;
	}

	public String getContent() {
		return content;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	/**
	 * The Float field is unboxed on return. If a record has no price, this throws a
	 * NullPointerException instead of returning null.
	 */
	public float getPrice() {
		return price;
	}

	public BmobDate getSellTime() {
		return sellTime;
	}
	
	public Stadium getStadium() {
		return stadium;
	}

	public String getUserName() {
		return userName;
	}

	public void setBuyer(MyUser buyer) {
		this.buyer = buyer;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setSellTime(BmobDate sellTime) {
		this.sellTime = sellTime;
	}

	public void setStadium(Stadium stadium) {
		this.stadium = stadium;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
