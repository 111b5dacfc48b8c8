package com.talsaro.pkballmerchant.support.listener;

import android.view.View;

/**
 * Long click on a list item; item is the data bound to the clicked view.
 */
public interface OnItemLongClickListener {
	/**
	 * item is Object here, so receivers cast it to the bound type.
	 */
	void onItemLongClick(View view, Object item);
}
