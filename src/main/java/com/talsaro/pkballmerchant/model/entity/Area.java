package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

/**
 * District record in Bmob, pointing to its city.
 */
public class Area extends BmobObject {
	/**
	 * No setters exist, so name and city are only ever read in this class.
	 */
	private String name;
	private City city;
	public City getCity() {
		return city;
	}
	public String getName() {
		return name;
	}
}
