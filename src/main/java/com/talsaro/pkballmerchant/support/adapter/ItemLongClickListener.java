/*
 * Long-click counterpart of ItemClickHandler, forwarding the view and bound item to the adapter's
 * long-click listener.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {

    final Object item;
    final BaseRecyclerAdapter adapter;

    ItemLongClickListener(BaseRecyclerAdapter adapter, Object item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.itemLongClickListener.onItemLongClick(v, item);

        // Returning true consumes the long press, so no ordinary click is delivered for it.
        return true;
    }
}
