/*
 * Lists one month's orders in an expandable list. The month arrives as a Date in the "date" extra,
 * and onCreate turns it into a start date, an end date and the title. onLayoutReady builds the
 * repository, the shared orders list and its MonthOrderAdapter, then queries payment stats for
 * that range through a MonthOrderCallback. A retry on the MultiStateView reruns the same query
 * through MonthOrderStateListener. Group clicks go to MonthOrderGroupClickListener.
 */
package com.talsaro.pkballmerchant.activity;

import android.os.Bundle;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.MonthOrderAdapter;
import com.talsaro.pkballmerchant.repository.OrderRepository;
import com.talsaro.pkballmerchant.repository.impl.OrderRepositoryImpl;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.support.TitleBarView;
import com.talsaro.pkballmerchant.support.adapter.RefreshHelper;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.support.view.AnimatedExpandableListView;
import com.talsaro.pkballmerchant.support.view.MultiStateView;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MonthOrderActivity extends TitleBarActivity {

    /**
     * Package-visible, as are the dates, the list and the adapter, so the helper listeners and the
     * callback can reach them.
     */
    MultiStateView multiStateView;
    AnimatedExpandableListView expandableListView;

    private RefreshHelper<SiteOrderRecord> refreshHelper;

    private OrderRepository orderService;


    Date startDate;
    Date endDate;
    /**
     * The same list object is handed to the adapter in onLayoutReady, so it is the one backing the
     * list view.
     */
    List<SiteOrderRecord> orders;
    MonthOrderAdapter orderAdapter;

    final void loadMonthOrders() {
        orderService.queryPaymentStats(startDate, endDate, new MonthOrderCallback(this));
    }


    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        multiStateView = (MultiStateView) findView(R.id.multiStateView_monthorder);
        expandableListView = (AnimatedExpandableListView) findView(R.id.elv_monthorder);
        // Passing null removes the default group indicator arrow.
        expandableListView.setGroupIndicator(null);
    }

    @Override
    protected void onAfterContent() {
        super.onAfterContent();
        expandableListView.setOnGroupClickListener(new MonthOrderGroupClickListener(this));
        multiStateView.setOnMultiStateViewClickListener(new MonthOrderStateListener(this));
    }


    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        orderService = new OrderRepositoryImpl();
        refreshHelper = new RefreshHelper<SiteOrderRecord>();

        // Load more is turned off, so loadMonthOrders is the only way data is requested.
        refreshHelper.setLoadMoreEnabled(false);

        orders = new ArrayList<SiteOrderRecord>();

        orderAdapter = new MonthOrderAdapter(this, orders, R.layout.item_month, R.layout.item_month_order_detail);
        expandableListView.setAdapter(orderAdapter);

        loadMonthOrders();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Date month = (Date) getIntent().getSerializableExtra("date");
        // finish only schedules closing, so the screen is left unbuilt.
        if (month == null) {
            UiHelper.showShortToast("数据异常,请稍后再试");
            UiHelper.finishWithAnimation(this);
            return;
        }
        startDate = DateUtils.getMonthStart(month);
        // The start is the month start, and the end is 24 hours after whatever
        // DateUtils.getMonthEnd returns, so the range reaches one day past that date.
        endDate = DateUtils.addHours(DateUtils.getMonthEnd(month), 24);
        String date = DateUtils.formatMonth(month) + "月订单详情";
        setContent(new TitleBarView().initWithTitle(this, true, date), R.layout.activity_monthorder);
    }

}
