/*
 * Writes debug messages under the tag "MX" only once App.ready is true; earlier messages are
 * dropped.
 */
package com.talsaro.pkballmerchant.util;

import android.util.Log;

import com.talsaro.pkballmerchant.app.App;

public class Logger {
	public static void debug(String msg) {
		if (App.ready) {
			Log.d("MX", msg);
		}
	}
}
