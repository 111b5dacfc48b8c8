/*
 * List adapter base for a single row layout. getView gets a ViewHolder, either inflating the
 * layout for a fresh row or taking the holder tagged on a recycled one. It then passes the holder
 * and item to the subclass's convert to fill in. The item list is held by reference and ids are
 * positions.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    private int layoutId;
    protected LayoutInflater inflater;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list view shows nothing; getItem is only reached
        // for positions below this count.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder =
            ViewHolder.get(context, convertView, parent, layoutId, position);
        // convert has to set every field it uses, because a recycled row still shows whatever the
        // previous item put there.
        convert(viewHolder, getItem(position), position, viewHolder.getConvertView());
        return viewHolder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position, View convertView);
}
