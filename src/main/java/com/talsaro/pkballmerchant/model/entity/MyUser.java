/*
 * User record that extends the Bmob SDK's BmobUser with profile data, several string lists,
 * pkMoney counters and a token. Almost every accessor passes its field straight through. The
 * exceptions are getLike and getPkMoneyTemp, which return 0 in place of null so callers can do
 * arithmetic on them directly. stadiumname and ranking are public fields with no accessors.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobGeoPoint;

import java.util.List;

public class MyUser extends BmobUser {

	private Integer age;
	private String avatar;
	private List<String> customArea;
	private List<String> customBall;
	private List<String> customStadium;
	private List<String> customTeam;
	private List<String> friends;
	private Boolean gender;
	/**
	 * goodball and operatingRecord hold integers; every other list field here holds strings.
	 */
	private List<Integer> goodball;
	private Integer like;
	private BmobGeoPoint location;
	private String nickname;
	private List<Integer> operatingRecord;
	private Integer pkMoney;
	private Integer pkMoneyTemp;
	public String stadiumname;
	private String qq;
	public Integer ranking;
	private Integer sportCount;
	private List<String> stadium;
	private List<String> stadiumRecord;
	private String token;

	public Integer getAge() {
		return age;
	}

	public String getAvatar() {
		return avatar;
	}

	public List<String> getCustomArea() {
		return customArea;
	}

	public List<String> getCustomBall() {
		return customBall;
	}

	public List<String> getCustomStadium() {
		return customStadium;
	}

	public List<String> getCustomTeam() {
		return customTeam;
	}

	public List<String> getFriends() {
		return friends;
	}

	public Boolean getGender() {
		// A Boolean wrapper, so there are three states: true, false, or null when the gender was
		// never set.
		return gender;
	}

	public List<Integer> getGoodball() {
		return goodball;
	}

	public Integer getLike() {
		// Example: for a user whose like was never set, this returns 0, but the field stays null
		// until setLike is called.
		return like == null ? 0 : like;
	}

	public BmobGeoPoint getLocation() {
		return location;
	}

	public String getNickname() {
		return nickname;
	}

	public List<Integer> getOperatingRecord() {
		return operatingRecord;
	}

	public Integer getPkMoney() {
		// Unlike getPkMoneyTemp, this returns null when the field is unset, so unboxing the result
		// into an int throws a NullPointerException.
		return pkMoney;
	}

	public Integer getPkMoneyTemp() {
		// Example: with pkMoneyTemp unset, getPkMoney() + getPkMoneyTemp() adds 0 from this side,
		// provided pkMoney itself is set.
		return pkMoneyTemp == null ? 0 : pkMoneyTemp;
	}

	public String getQq() {
		return qq;
	}

	public Integer getSportCount() {
		return sportCount;
	}

	public List<String> getStadium() {
		return stadium;
	}

	public List<String> getStadiumRecord() {
		return stadiumRecord;
	}

	public String getToken() {
		return token;
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setCustomArea(List<String> customArea) {
		this.customArea = customArea;
	}

	public void setCustomBall(List<String> customBall) {
		this.customBall = customBall;
	}

	public void setCustomStadium(List<String> customStadium) {
		this.customStadium = customStadium;
	}

	public void setCustomTeam(List<String> customTeam) {
		this.customTeam = customTeam;
	}

	public void setFriends(List<String> friends) {
		this.friends = friends;
	}

	public void setGender(Boolean gender) {
		this.gender = gender;
	}

	public void setGoodball(List<Integer> goodball) {
		this.goodball = goodball;
	}

	public void setLike(Integer like) {
		this.like = like;
	}

	public void setLocation(BmobGeoPoint location) {
		this.location = location;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOperatingRecord(List<Integer> operatingRecord) {
		this.operatingRecord = operatingRecord;
	}

	public void setPkMoney(Integer pkMoney) {
		this.pkMoney = pkMoney;
	}

	public void setPkMoneyTemp(Integer pkMoneyTemp) {
		this.pkMoneyTemp = pkMoneyTemp;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setSportCount(Integer sportCount) {
		this.sportCount = sportCount;
	}

	public void setStadium(List<String> stadium) {
		this.stadium = stadium;
	}

	public void setStadiumRecord(List<String> stadiumRecord) {
		this.stadiumRecord = stadiumRecord;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
