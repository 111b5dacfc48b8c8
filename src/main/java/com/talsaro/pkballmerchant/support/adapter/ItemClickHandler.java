/*
 * Click listener for one recycler row. It forwards the clicked view and the item captured at bind
 * time to the adapter's item click listener, which is read when the click happens.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.view.View;

class ItemClickHandler implements View.OnClickListener {

    final Object item;
    final BaseRecyclerAdapter adapter;

    ItemClickHandler(BaseRecyclerAdapter adapter,Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(v, item);
    }
}
