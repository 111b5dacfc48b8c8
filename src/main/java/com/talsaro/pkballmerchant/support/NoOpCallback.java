/*
 * Callback whose onEvent and onDate handlers are empty, so calls on it do nothing.
 */
package com.talsaro.pkballmerchant.support;

import java.util.Date;

public class NoOpCallback {

	public void onEvent(String key, String value) {
		
	}
	
	public void onDate(Date d) {
		
	}
}
