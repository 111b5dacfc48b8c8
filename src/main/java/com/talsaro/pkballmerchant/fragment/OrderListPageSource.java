/*
 * Connects the order pager to OrderListFragment. createAdapter builds the row adapter for the
 * fragment's state and routes its accept and refuse buttons to OrderActionClickListener, while
 * loadData asks the fragment's repository for one page. It reads fragment.state and
 * fragment.dataSource, which onViewReady sets before handing this source to the pager.
 */
package com.talsaro.pkballmerchant.fragment;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.SiteOrderAdapter;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.support.adapter.BaseListAdapter;
import com.talsaro.pkballmerchant.support.adapter.PageDataSource;

import java.util.List;

/**
 * Supplies the order pager with the pages of orders in the fragment's state.
 */
class OrderListPageSource implements PageDataSource<UserSiteOrder> {
    final OrderListFragment fragment;

    OrderListPageSource(OrderListFragment orderListFragment) {
        fragment = orderListFragment;
    }

    @Override
    public BaseListAdapter<UserSiteOrder> createAdapter(List<UserSiteOrder> data) {
        SiteOrderAdapter adapter = new SiteOrderAdapter(fragment.getActivity(), fragment.state, data, R.layout.item_order);
        adapter.setClickListener(new OrderActionClickListener(fragment));
        return adapter;
    }

    @Override
    public void loadData(int page, ListCallback<UserSiteOrder> callback) {
        // Results go straight to the pager's callback, and this class keeps no page state of its
        // own.
        fragment.dataSource.queryOrders(page, fragment.state, callback);
    }

    /**
     * Merge is left empty; the pager appends each page itself.
     */
    @Override
    public void merge(List<UserSiteOrder> oldData, List<UserSiteOrder> newData) {
    }

}
