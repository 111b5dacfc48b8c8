/*
 * Record extending BmobObject that describes one event: two teams and their scores, a founder,
 * start and end times, a location, site and stadium, and its players. Every getter and setter
 * passes the value straight through with no checks, so any wrapper or reference field is null
 * until it is set. Three public fields have no accessors and are read and written directly:
 * labels, BallName and players. This class does not keep player, a list of strings, in step with
 * players, a list of MyUser objects.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobGeoPoint;

import java.util.ArrayList;
import java.util.List;

public class Event extends BmobObject {
	private String address;
	private Team away;
	private Integer awayScore;
	/**
	 * Stored as an Integer code rather than a Ball reference; nothing in this class maps the
	 * number to a Ball.
	 */
	private Integer ball;
	/**
	 * Kept as text, so any arithmetic on the cost needs parsing elsewhere.
	 */
	private String cost;
	private String discussionId;
	private BmobDate endTime;
	private MyUser founder;
	private Integer hostScore;
	private Team hostTeam;
	private BmobGeoPoint location;
	private Integer numbered;
	/**
	 * Holds strings, unlike the public players field, which holds MyUser objects.
	 */
	private List<String> player;
	private String remark;
	private String site;
	/**
	 * Declared as ArrayList rather than List, so setSiteSellRecord accepts only an ArrayList and a
	 * plain List needs copying first.
	 */
	private ArrayList<String> siteSellRecord;
	private Stadium stadium;
	private BmobDate startTime;
	private Integer state;
	private String title;
	private Integer type;
	/**
	 * These three public fields have no getters or setters, unlike the private fields above.
	 */
	public List<Label> labels;
	public String BallName;
	public List<MyUser> players;

	public String getAddress() {
		return address;
	}

	public Team getAway() {
		return away;
	}

	public Integer getAwayScore() {
		return awayScore;
	}

	public Integer getBall() {
		return ball;
	}

	public String getCost() {
		return cost;
	}

	public String getDiscussionId() {
		return discussionId;
	}

	public BmobDate getEndTime() {
		return endTime;
	}

	public MyUser getFounder() {
		return founder;
	}

	public Integer getHostScore() {
		return hostScore;
	}

	public Team getHostTeam() {
		return hostTeam;
	}

	public BmobGeoPoint getLocation() {
		return location;
	}

	public Integer getNumbered() {
		return numbered;
	}

	public List<String> getPlayer() {
		return player;
	}

	public String getRemark() {
		return remark;
	}

	public String getSite() {
		return site;
	}

	public ArrayList<String> getSiteSellRecord() {
		return siteSellRecord;
	}

	public Stadium getStadium() {
		return stadium;
	}

	public BmobDate getStartTime() {
		return startTime;
	}

	public Integer getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public Integer getType() {
		return type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAway(Team away) {
		this.away = away;
	}

	public void setAwayScore(Integer awayScore) {
		this.awayScore = awayScore;
	}

	public void setBall(Integer ball) {
		this.ball = ball;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public void setDiscussionId(String discussionId) {
		this.discussionId = discussionId;
	}

	public void setEndTime(BmobDate endTime) {
		this.endTime = endTime;
	}

	public void setFounder(MyUser founder) {
		this.founder = founder;
	}

	public void setHostScore(Integer hostScore) {
		this.hostScore = hostScore;
	}

	public void setHostTeam(Team hostTeam) {
		this.hostTeam = hostTeam;
	}

	public void setLocation(BmobGeoPoint location) {
		this.location = location;
	}

	public void setNumbered(Integer numbered) {
		this.numbered = numbered;
	}

	public void setPlayer(List<String> player) {
		this.player = player;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteSellRecord(ArrayList<String> siteSellRecord) {
		this.siteSellRecord = siteSellRecord;
	}

	public void setStadium(Stadium stadium) {
		this.stadium = stadium;
	}

	public void setStartTime(BmobDate startTime) {
		this.startTime = startTime;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
