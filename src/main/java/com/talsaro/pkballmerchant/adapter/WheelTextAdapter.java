/*
 * Supplies text items to a wheel widget from a list of strings, using item_wheel_text with the
 * id_text view as each item's label. Until setItems receives a list, the wheel has no items and
 * getItemText returns an empty string.
 */
package com.talsaro.pkballmerchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talsaro.pkballmerchant.R;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WheelTextAdapter extends AbstractWheelTextAdapter {
    private List<String> items;

    public WheelTextAdapter(Context context) {
        super(context, R.layout.item_wheel_text, 0);
        setItemTextResource(R.id.id_text);
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        return super.getItem(index, convertView, parent);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return items != null ? items.get(index) : "";
    }

    /**
     * A null list is ignored and the current items stay; a new list fires the invalidated event
     * and then the changed event.
     */
    public void setItems(List<String> items) {
        if (items != null) {
            this.items = items;
            notifyDataInvalidatedEvent();
            notifyDataChangedEvent();
        }
    }
}
