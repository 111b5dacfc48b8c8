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

    OrderItemClickListener(OrderListFragment orderListFragment) {
        fragment = orderListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer rows carry no order and are skipped.
        if (!fragment.listView.isHeaderOrFooter(view)) {
            UserSiteOrder order = (UserSiteOrder) parent.getAdapter().getItem(position);
            // Detail mode only shows the order; confirming is reached from the accept button.
            fragment.openDetail(order, OrderDetailActivity.MODE_DETAIL);
        }
    }

}
