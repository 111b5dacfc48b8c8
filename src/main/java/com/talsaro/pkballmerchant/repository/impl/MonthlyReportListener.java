package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Turns an ordered list of orders into one OrderRecordBase per creation month, counting the orders
 * and summing their prices.
 */
class MonthlyReportListener extends FindListener<UserSiteOrder> {
    final OrderRepositoryImpl repository;
    final ListCallback callback;

    MonthlyReportListener(OrderRepositoryImpl repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<UserSiteOrder> userSiteOrders) {
        List<OrderRecordBase> result = new ArrayList<>();
        Date start;

        try {
            // This is only a placeholder; it is replaced by the first order's day before any
            // comparison is made.
            String groupMonth = "随便写的数";
            int quantity = 0;
            int amount = 0;
            UserSiteOrder previous = null;
            for (UserSiteOrder order : userSiteOrders) {
                // previous is null only on the first order. Setting the key from that order makes
                // the comparison below equal, so previous is never read while null.
                if(previous==null){
                    // Dropping the last 12 characters of the createdAt string leaves its year and
                    // month, which are the grouping key.
                    groupMonth = StringUtils.removeSuffix(order.getCreatedAt(), 12);
                }
                // Groups are runs of consecutive orders, so a month that comes back after another
                // month gives a second record.
                String orderMonth = StringUtils.removeSuffix(order.getCreatedAt(), 12);
                //月份变化时，汇总上一组订单
                if (!groupMonth.equals(orderMonth)) {
                    // Each group's record is built from the last order that belongs to it, not
                    // from the current order.
                    start = DateUtils.parseDateTime(previous.getCreatedAt());
                    String title = DateUtils.formatYearMonth(start);
                    result.add(new OrderRecordBase(title, start, quantity, amount));
                    groupMonth = StringUtils.removeSuffix(order.getCreatedAt(), 12);
                    // The current order is counted just below as the first of the new group, so
                    // quantity restarts at 1.
                    quantity = 0;
                    amount = 0;
                }
                quantity++;
                // The month's total is an int sum of getPrice; for example, prices 10, 15 and 20
                // in the same month give quantity 3 and amount 45.
                amount += order.getPrice();
                previous = order;
            }
            // The final group never meets a date change inside the loop, so it is added here. An
            // empty list skips this and returns an empty result.
            if (userSiteOrders.size() > 0) {
                start = DateUtils.parseDateTime(previous.getCreatedAt());
                String title = DateUtils.formatYearMonth(start);
                result.add(new OrderRecordBase(title, start, quantity, amount));
            }
            callback.onSuccess(result);
        } catch (Exception e) {
            // Any parse error fails the whole report with code -1; onFinish still runs from
            // finally.
            callback.onFailure(-1, e.toString());
        } finally {
            // This runs after either callback, so onFinish comes once per result.
            callback.onFinish();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Same order as onSuccess: the failure first, then the finish.
        callback.onFailure(code, msg);
        callback.onFinish();
    }
}
