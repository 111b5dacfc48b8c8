package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

/**
 * Stadium owner account in Bmob: logs in with mobile and password (kept as its MD5 hex).
 */
public class StadiumOwner extends BmobObject {
	private String mobile;
	private String password;
	private String nickName;
	/**
	 * Pointer to the owner's stadium record.
	 */
	private Stadium stadium;
	public String getMobile() {
		return mobile;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPassword() {
		return password;
	}
	public Stadium getStadium() {
		return stadium;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	/**
	 * Expects the stored form, the MD5 hex named in the class comment, not the plain text.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	public void setStadium(Stadium stadium) {
		this.stadium = stadium;
	}
}
