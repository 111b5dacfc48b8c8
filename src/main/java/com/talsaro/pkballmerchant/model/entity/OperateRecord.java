/*
 * Record extending BmobObject that ties a player to an event, with an int type and a public date
 * string.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

public class OperateRecord extends BmobObject {
	private Event event;
	public String date;
	private MyUser player;
	/**
	 * A primitive int, so an unset type reads as 0, not null.
	 */
	private int type;

	public Event getEvent() {
		return event;
	}

	public MyUser getPlayer() {
		return player;
	}

	public int getType() {
		return type;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setPlayer(MyUser player) {
		this.player = player;
	}

	public void setType(int type) {
		this.type = type;
	}
}
