/*
 * Plain holder, not a BmobObject, that pairs an id with a colour and a selection flag.
 */
package com.talsaro.pkballmerchant.model.entity;

public class BallDead {
	private Integer color;
	private Integer id;
	private Boolean ischoose;
	public BallDead(Integer id){
		this.id=id;
		// The flag starts as false, so getIschoose is not null after construction; colour stays
		// null until setColor is called.
		this.ischoose=false;
	}
	public Integer getColor() {
		return color;
	}
	public Integer getId() {
		return id;
	}
	public Boolean getIschoose() {
		return ischoose;
	}
	public void setColor(Integer color) {
		this.color = color;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setIschoose(Boolean ischoose) {
		this.ischoose = ischoose;
	}
}
