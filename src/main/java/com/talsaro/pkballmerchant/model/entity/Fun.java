/*
 * Record extending BmobObject that links one AdNews to one Event. Its background field is public
 * and has no accessors.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

public class Fun extends BmobObject {

	private AdNews adnews;
	public Integer background;
	private Event event;

	public AdNews getAdnews() {
		return adnews;
	}

	public Event getEvent() {
		return event;
	}

	public void setAdnews(AdNews adnews) {
		this.adnews = adnews;
	}

	public void setEvent(Event event) {
		this.event = event;
	}
}
