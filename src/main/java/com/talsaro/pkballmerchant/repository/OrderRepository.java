/*
 * Declares order queries: one pages through orders by state, and two summarise the orders between
 * a start and an end date. All three report asynchronously through a ListCallback.
 */
package com.talsaro.pkballmerchant.repository;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;

import java.util.Date;

public interface OrderRepository {
    //分页查询订单
    void queryOrders(int curPage, int state, ListCallback<UserSiteOrder> callback);

    //查询指定时间段的订单，按月分组汇总
    void queryMonthlyReports(Date start, Date end, ListCallback<OrderRecordBase> callback);

    //查询指定时间段的订单，按支付状态汇总统计
    void queryPaymentStats(Date start, Date end, ListCallback<SiteOrderRecord> callback);
}
