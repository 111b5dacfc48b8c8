package com.talsaro.pkballmerchant.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talsaro.pkballmerchant.activity.OrderDetailActivity;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

/**
 * Opens the details of the tapped order.
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final OrderListFragment fragment;

    OrderItemClickListener(OrderListFragment paramOrderListFragment) {
        fragment = paramOrderListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // Header and footer rows carry no order and are skipped.
        if (!fragment.listView.isHeaderOrFooter(paramView)) {
            UserSiteOrder order = (UserSiteOrder) paramAdapterView.getAdapter().getItem(paramInt);
            fragment.openDetail(order, OrderDetailActivity.MODE_DETAIL);
        }
    }

}
