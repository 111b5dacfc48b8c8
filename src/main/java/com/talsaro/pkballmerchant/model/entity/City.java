package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobGeoPoint;

/**
 * City record in Bmob: its name and where it lies.
 */
public class City extends BmobObject {
	private String name;
	/**
	 * BmobGeoPoint is read-only here like name; there is no setter for either.
	 */
	private BmobGeoPoint location;
	public BmobGeoPoint getLocation() {
		return location;
	}
	public String getName() {
		return name;
	}
}
