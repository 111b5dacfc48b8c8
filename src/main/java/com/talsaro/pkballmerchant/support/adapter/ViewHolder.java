/*
 * Row holder for the list and expandable adapters. get either inflates the layout and tags the new
 * row with a fresh holder, or takes the holder from a recycled row's tag and updates its position.
 * Child views are cached by id on first lookup. The setters return the holder so calls can be
 * chained while a row is filled.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    /**
     * Cache of child views keyed by id, kept for as long as the row lives.
     */
    private SparseArray<View> views;

    private View convertView;

    /**
     * Updated on every reuse; the expandable adapter stores a group position here.
     */
    private int position;
    private Context context;
    private int layoutId;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.layoutId = layoutId;
        this.position = position;
        this.views = new SparseArray<>();
        this.convertView =
            LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId,
        int position) {
        final ViewHolder holder;
        // A recycled view must carry a ViewHolder tag set by this class; the layoutId argument is
        // not compared with it.
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getConvertView() {
        return this.convertView;
    }

    public <T extends View> T getView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            // An id that matches nothing caches null and is searched again on the next call.
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the actual view.
        return (T) view;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * setText and setTextColor need the id to name a TextView, and setImageRes an ImageView.
     */
    public ViewHolder setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setTextColor(int textViewId, int color) {
        TextView view = getView(textViewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setImageRes(int iconImgId, int iconRes) {
        ImageView image = getView(iconImgId);
        image.setImageResource(iconRes);
        return this;
    }
}
