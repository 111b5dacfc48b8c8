/*
 * Plain base for an order summary row: a title, a date, a quantity and an amount, filled by the
 * four-argument constructor or by the setters.
 */
package com.talsaro.pkballmerchant.model.order;

import java.util.Date;

public class OrderRecordBase {

	private Date date;
	private int amount;
	private int quantity;
	private String title;

	/**
	 * This form leaves title and date null and both counts at 0.
	 */
	public OrderRecordBase() {
	}

	/**
	 * The parameter order differs from the field order: title, date, quantity, then amount.
	 */
	public OrderRecordBase(String title, Date date, int quantity, int amount) {
		this.title = title;
		this.quantity = quantity;
		this.amount = amount;
		this.date = date;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getQuantity() {
		return quantity;
	}

	public int getAmount() {
		return amount;
	}

	public String getTitle() {
		return title;
	}

	public Date getDate() {
		return date;
	}
}
