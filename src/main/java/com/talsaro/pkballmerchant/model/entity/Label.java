/*
 * Record extending BmobObject that holds a label name, a list of strings in ball, and a public
 * color field.
 */
package com.talsaro.pkballmerchant.model.entity;

import cn.bmob.v3.BmobObject;

import java.util.List;

public class Label extends BmobObject {
	
	private List<String> ball;
	private String name;
	public Integer color;
	
	/**
	 * The no-argument form leaves name, ball and color null.
	 */
	public Label() {
	}

	public Label(String name) {
		this.name = name;
	}
	
	public List<String> getBall() {
		return ball;
	}

	public String getName() {
		return name;
	}
	
	public void setBall(List<String> ball) {
		this.ball = ball;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
