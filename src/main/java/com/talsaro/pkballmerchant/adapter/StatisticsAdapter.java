/*
 * Shows one row per order statistics record with its title, its order count followed by 订单, and
 * its amount prefixed by ￥.
 */
package com.talsaro.pkballmerchant.adapter;

import android.content.Context;
import android.view.View;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.support.adapter.BaseListAdapter;
import com.talsaro.pkballmerchant.support.adapter.ViewHolder;

import java.util.List;

public class StatisticsAdapter extends BaseListAdapter<OrderRecordBase> {

    public StatisticsAdapter(Context context, List datas, int layoutID) {
        super(context, datas, layoutID);
    }

    @Override
    public void convert(ViewHolder hd, OrderRecordBase bean, int position, View convertView) {
        hd.setText(R.id.tv_item_statistical_date, bean.getTitle());
        hd.setText(R.id.tv_item_statistical_number, bean.getQuantity()+"订单");
        hd.setText(R.id.tv_item_statistical_money, "￥"+bean.getAmount());

    }
}
