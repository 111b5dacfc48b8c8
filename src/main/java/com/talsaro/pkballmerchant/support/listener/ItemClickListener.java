package com.talsaro.pkballmerchant.support.listener;

import android.view.View;

/**
 * Click on a list item; item is the data bound to the clicked view.
 */
public interface ItemClickListener<T> {
	/**
	 * Called with the clicked view itself and its item, typed by T.
	 */
	void onItemClick(View view, T item);
}
