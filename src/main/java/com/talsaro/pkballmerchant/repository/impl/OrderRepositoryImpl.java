/*
 * Implements the order queries by handing each request to BmobDataService with a listener that
 * converts the reply. queryOrders passes pages through unchanged, and queryMonthlyReports groups
 * orders by creation month in MonthlyReportListener. queryPaymentStats fetches grouped statistics
 * and then runs one detail query per row, tracked by totalCount and completedCount.
 */
package com.talsaro.pkballmerchant.repository.impl;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.OrderRepository;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.support.BmobDataService;

import java.util.Date;

public class OrderRepositoryImpl implements OrderRepository {
    /**
     * Holds the number of statistics rows whose detail replies PaymentDetailListener waits for;
     * PaymentStatsListener sets it.
     */
    Integer totalCount;
    /**
     * Holds the detail replies received so far; it is reset to 0 at the start of each statistics
     * result and compared through intValue.
     */
    Integer completedCount;

    @Override
    public void queryOrders(int curPage, int state, ListCallback<UserSiteOrder> callback) {
        callback.onStart();
        BmobDataService.instance.queryUserSiteOrders(App.getInstance(), curPage, state, new OrdersQueryListener(this, callback));
    }

    @Override
    public void queryMonthlyReports(Date start, Date end, ListCallback<OrderRecordBase> callback) {
        callback.onStart();
        BmobDataService.instance.queryOrdersBetween(App.getInstance(), start, end, new MonthlyReportListener(this, callback));
    }

    @Override
    public void queryPaymentStats(Date start, Date end, ListCallback<SiteOrderRecord> callback) {
        callback.onStart();
        BmobDataService.instance.statisticsOrders(App.getInstance(), start, end, new PaymentStatsListener(this, callback));
    }
}
