/*
 * Holds the views of one date cell and applies its two looks: the focused style (white background,
 * theme-colored text, focus line image) and the default style (sitemanage_date_default background,
 * title-colored text, unfocused line). The item root must be a LinearLayout holding tv_date,
 * tv_weekDay and iv_choose_line, or the casts in the constructor fail.
 */
package com.talsaro.pkballmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaro.pkballmerchant.R;

class DateViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout root;
    private TextView dateView;
    private TextView weekDayView;
    private ImageView lineView;
    final DateAdapter owner;

    public DateViewHolder(DateAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        root = (LinearLayout) itemView;
        dateView = (TextView) root.findViewById(R.id.tv_date);
        weekDayView = (TextView) root.findViewById(R.id.tv_weekDay);
        lineView = (ImageView) root.findViewById(R.id.iv_choose_line);
    }

    /**
     * Exposed so the adapter can tag the root with the position that a click reports.
     */
    public LinearLayout getRoot() {
        return root;
    }

    public void bind(String date, String weekday) {
        dateView.setText(date);
        weekDayView.setText(weekday);
    }

    public void setFocusedStyle() {
        root.setBackgroundResource(R.color.white);
        dateView.setTextColor(root.getContext().getResources().getColor(R.color.themecolor));
        weekDayView.setTextColor(root.getContext().getResources().getColor(R.color.themecolor));
        lineView.setBackgroundResource(R.drawable.horizontal_line_focus);
    }

    public void setDefaultStyle() {
        root.setBackgroundResource(R.color.sitemanage_date_default);
        dateView.setTextColor(root.getContext().getResources().getColor(R.color.text_title));
        weekDayView.setTextColor(root.getContext().getResources().getColor(R.color.text_title));
        lineView.setBackgroundResource(R.drawable.horizontal_line_nofocus);
    }
}
