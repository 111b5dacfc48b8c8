/*
 * Row holder for BaseRecyclerAdapter that caches child views by id so each id is looked up once
 * per holder.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.views = new SparseArray<>();
    }

    public RecyclerViewHolder setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        // An id that matches nothing caches null, so it is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (T) view;
    }
}
