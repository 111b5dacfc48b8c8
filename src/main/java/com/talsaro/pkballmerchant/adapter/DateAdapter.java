/*
 * Shows a list of date cells, each pairing dates[i] with weekDays[i]; the cell at selectedPosition
 * gets the focused style and all others the default style. Each cell's root view carries its
 * position as a tag, and the adapter, as the single click handler, passes that position to the
 * ItemClickListener.
 */
package com.talsaro.pkballmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.support.listener.ItemClickListener;

/**
 * Site date adapter.
 */
public class DateAdapter extends RecyclerView.Adapter<DateViewHolder> implements View.OnClickListener {

    /**
     * Parallel to weekDays, which must be at least as long, since getItemCount uses dates.length
     * and binding indexes both arrays.
     */
    private String[] dates;

    private String[] weekDays;

    private ItemClickListener<Integer> listener;

    /**
     * Starts at 0, so the first cell is focused until setSelectedPosition is called; a new value
     * only restyles cells when they are next bound.
     */
    private int selectedPosition;

    public DateAdapter(String[] dates, String[] weekdays) {
        this.dates = dates;
        this.weekDays = weekdays;
    }

    @Override
    public int getItemCount() {
        return dates.length;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View dateView = inflater.inflate(R.layout.item_sitemanage_date, null);
        // The same adapter instance handles every cell click; the position is read back from the
        // tag set in onBindViewHolder.
        dateView.setOnClickListener(this);
        return new DateViewHolder(this, dateView);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        holder.bind(dates[position], weekDays[position]);
        // Set on every bind because a recycled view can move to another position.
        holder.getRoot().setTag(position);
        if (position == selectedPosition) {
            holder.setFocusedStyle();
        } else {
            holder.setDefaultStyle();
        }
    }

    public void setListener(ItemClickListener<Integer> listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }
}
