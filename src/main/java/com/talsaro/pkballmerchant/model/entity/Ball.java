/*
 * Plain data record that extends BmobObject, holding a code, a colour and a name. Its pkMoney
 * field is public and has no getter or setter.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

public class Ball extends BmobObject {
	private Integer code;
	private String colour;
	public Integer pkMoney;
	private String name;
	public Integer getCode() {
		return code;
	}
	public String getColour() {
		return colour;
	}
	public String getName() {
		return name;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public void setColour(String colour) {
		this.colour = colour;
	}
	public void setName(String name) {
		this.name = name;
	}
}
