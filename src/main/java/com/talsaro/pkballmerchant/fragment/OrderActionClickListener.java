package com.talsaro.pkballmerchant.fragment;

import android.view.View;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.activity.OrderDetailActivity;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.support.listener.ItemClickListener;

/**
 * Handles the accept and refuse buttons of a new order, told apart by the view's id: accept opens
 * the order for confirmation, refuse refuses it at once.
 */
class OrderActionClickListener implements ItemClickListener<UserSiteOrder> {
    final OrderListFragment fragment;

    OrderActionClickListener(OrderListFragment orderListFragment) {
        fragment = orderListFragment;
    }

    @Override
    public void onItemClick(View view, UserSiteOrder order) {
        // Only the accept and refuse buttons act; other views in the row are ignored.
        switch (view.getId()) {
            case R.id.btn_item_order_accept:
                // Accepting does not change the order here; the detail screen confirms it, and the
                // list reloads on return.
                fragment.openDetail(order, OrderDetailActivity.MODE_CONFIRM);
                break;
            case R.id.btn_item_order_refuse:
                fragment.refuseOrder(order);
                break;
        }
    }
}
