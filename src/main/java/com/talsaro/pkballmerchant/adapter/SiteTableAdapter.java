/*
 * Feeds a fixed-header table of site prices: columns are sites, rows are the hourly charge slots
 * of the first site, and row -1 and column -1 are the headers. getView reuses one cell layout for
 * all four view types, resets it, then styles it as corner, site-name header, hour header or body
 * cell, with body cells colored by grid state. Each body cell's layout is tagged with a Bundle
 * holding its row and column, readable from the clicked view. The row and column counts are 0
 * until setSitesData supplies data.
 */
package com.talsaro.pkballmerchant.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.order.SiteGrid;
import com.talsaro.pkballmerchant.support.listener.ItemClickListener;
import com.talsaro.pkballmerchant.util.ScreenUtils;

public class SiteTableAdapter extends BaseTableAdapter implements View.OnClickListener {
    private SiteGrid sitesData;
    private Context context;
    private DisplayMetrics metrics;
    private ItemClickListener listener;

    private int titleColor;
    private int whiteColor;

    public SiteTableAdapter(Context context) {
        this.context = context;
        metrics = context.getResources().getDisplayMetrics();
        titleColor = context.getResources().getColor(R.color.text_title);
        whiteColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public int getWidth(int col) {
        // Every column is a fixed 54dp wide, and getHeight gives every row a fixed 34dp.
        return ScreenUtils.dp2px(54);
    }

    @Override
    public int getItemViewType(int row, int col) {
        // 0 is the corner, 1 the top header of site names, 2 the left header of hours, 3 a body
        // cell; getViewTypeCount returns 4 to match.
        if (row == -1 && col == -1) return 0;
        if (row == -1) return 1;
        if (col == -1) return 2;
        return 3;
    }

    @Override
    public View getView(int row, int col, View view, ViewGroup parent) {
        SiteCellHolder hd = null;
        if (view == null) {
            hd = new SiteCellHolder(this);
            view = View.inflate(context, R.layout.item_tfh_sites, null);
            hd.priceView = (TextView) view.findViewById(R.id.tv_item_tfh_price);
            hd.layout = (RelativeLayout) view.findViewById(R.id.rl_item_tfh_layout);
            hd.layout.setOnClickListener(this);
            view.setTag(hd);
        } else {
            hd = (SiteCellHolder) view.getTag();
        }
        // Reset first because a recycled cell may still carry text or the add image from another
        // type or state.
        hd.priceView.setText("");
        hd.priceView.setBackgroundResource(R.color.transparent);
        switch (getItemViewType(row, col)) {
            case 0:
                hd.layout.setBackgroundColor(Color.WHITE);
                break;
            case 1:
                hd.priceView.setTextColor(titleColor);
                hd.priceView.setTextSize(12);
                hd.layout.setBackgroundColor(Color.WHITE);
                hd.priceView.setText(sitesData.getSites().get(col).getName());
                break;
            case 2:
                hd.priceView.setTextColor(titleColor);
                hd.priceView.setTextSize(13);
                hd.layout.setBackgroundColor(Color.WHITE);
                // Hour labels come from site 0's charges, so a row's label fits the other columns
                // only if every site lists the same hours in the same order.
                hd.priceView.setText(sitesData.getSites().get(0).getCharge().get(row).getTime() + ":00");
                break;
            case 3:
                hd.priceView.setTextColor(whiteColor);
                hd.priceView.setTextSize(16);
                bindCell(hd, row, col);
                break;
        }

        return view;
    }

    /**
     * Colors a body cell by grid state: -1 sold, with its price rounded half up (79.5 shows ￥80),
     * 0 default, 1 operate with the add image, 2 lock; any other value leaves the background from
     * the recycled cell.
     */
    public void bindCell(SiteCellHolder hd, int row, int col) {
        int state = sitesData.getCell(row, col);
        // Set as the layout's tag below so a click on this cell carries the row and column keys.
        Bundle bundle = new Bundle();
        bundle.putInt("row", row);
        bundle.putInt("column", col);
        switch (state) {
            case -1:
                hd.layout.setBackgroundColor(context.getResources().getColor(R.color.siteState_sold));
                hd.priceView.setText("￥" + (int) (sitesData.getSites().get(col).getCharge().get(row).getPrice() + 0.5));
                break;
            case 0:
                hd.layout.setBackgroundColor(context.getResources().getColor(R.color.siteState_default));
                break;
            case 1:
                hd.layout.setBackgroundColor(context.getResources().getColor(R.color.siteState_operate));
                hd.priceView.setBackgroundResource(R.mipmap.add);
                break;
            case 2:
                hd.layout.setBackgroundColor(context.getResources().getColor(R.color.siteState_lock));
                break;
        }
        hd.layout.setTag(bundle);
    }

    public void setSitesData(SiteGrid data) {
        this.sitesData = data;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getRowCount() {
        // Rows come from the first site's charge list; 0 when there is no data, no site, or that
        // list is null.
        return sitesData != null
                && sitesData.getSites() != null
                && !sitesData.getSites().isEmpty()
                && sitesData.getSites().get(0).getCharge() != null ? sitesData.getSites().get(0).getCharge().size() : 0;
    }

    @Override
    public int getHeight(int row) {
        return ScreenUtils.dp2px(34);
    }

    @Override
    public int getColumnCount() {
        return sitesData != null && sitesData.getSites() != null ? sitesData.getSites().size() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public void onClick(View v) {
        // Passes null as the item; a body cell's row and column are in the clicked view's Bundle
        // tag.
        if (listener != null) {
            listener.onItemClick(v, null);
        }
    }

}
