package com.talsaro.pkballmerchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.activity.OrderDetailActivity;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.repository.OrderRepository;
import com.talsaro.pkballmerchant.repository.impl.OrderRepositoryImpl;
import com.talsaro.pkballmerchant.support.adapter.BaseFragment;
import com.talsaro.pkballmerchant.support.adapter.RefreshHelper;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.support.view.MultiStateView;
import com.talsaro.pkballmerchant.support.view.RefreshListView;
import com.talsaro.pkballmerchant.util.UiHelper;

/**
 * Pages the stadium's orders of one state: 0 new, 1 processed, 2 paid. New orders can be accepted
 * (on the detail screen) or refused; a row opens the order's details.
 */
public class OrderListFragment extends BaseFragment {
    OrderRepository dataSource;
    RefreshHelper<UserSiteOrder> pager;
    RefreshListView listView;
    private MultiStateView stateView;
    /**
     * The order state this list shows, from the "state" argument.
     */
    int state;
    /**
     * Set when the screen is left, so the list is loaded again when it comes back (an order may
     * have been confirmed meanwhile).
     */
    private boolean reloadOnResume;

    public static OrderListFragment newInstance(int state) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        // Read back in onViewReady; it picks both the query and how the adapter draws the rows.
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }

    void openDetail(UserSiteOrder order, int mode) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("mode", mode);
        UiHelper.startActivityWithAnimation(getActivity(), intent);
    }

    /**
     * Sends only orderStatus 2; the list is reloaded when the server has it.
     */
    void refuseOrder(UserSiteOrder order) {
        UiHelper.showLoading(getActivity());
        // A blank object keeps the row's other fields out of the update; only the objectId comes
        // from the row.
        UserSiteOrder updateOrder = new UserSiteOrder();
        updateOrder.setValue("orderStatus", 2);
        // The loading dialog is dismissed by OrderRefuseListener on success or failure.
        updateOrder.update(getActivity(), order.getObjectId(), new OrderRefuseListener(this));
    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_orders, null);
        stateView = ((MultiStateView) rootView.findViewById(R.id.multiStateView_orders));
        listView = ((RefreshListView) rootView.findViewById(R.id.lv_orders));
        return rootView;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Read before the pager is set up, since OrderListPageSource uses state for the adapter
        // and every query.
        state = getArguments().getInt("state");
        dataSource = new OrderRepositoryImpl();
        pager = new RefreshHelper<UserSiteOrder>();
        pager.setup((TitleBarActivity) getActivity(), stateView, listView, new OrderListPageSource(this));
    }

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        // Set here, after onViewReady has created listView.
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume loads nothing extra, because the flag is only set by a pause.
        if (reloadOnResume) {
            reloadOnResume = false;
            pager.refresh(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause marks a reload, including one caused by the detail screen this list opened.
        reloadOnResume = true;
    }
}
