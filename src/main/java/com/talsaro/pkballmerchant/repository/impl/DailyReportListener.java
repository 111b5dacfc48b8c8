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
 * Turns an ordered list of orders into one OrderRecordBase per creation day, counting the orders
 * and summing their prices.
 */
class DailyReportListener extends FindListener<UserSiteOrder> {
    final OrderRepositoryImpl repository;
    final ListCallback callback;

    DailyReportListener(OrderRepositoryImpl repository, ListCallback callback) {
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
            String dateStr = "随便写的数";
            int quantity = 0;
            int amount = 0;
            UserSiteOrder previous = null;
            for (UserSiteOrder m : userSiteOrders) {
                if(previous==null){
                    // Dropping the last 12 characters of the createdAt string leaves its date
                    // part, which is the grouping key.
                    dateStr = StringUtils.removeSuffix(m.getCreatedAt(), 12);
                }
                String ords = StringUtils.removeSuffix(m.getCreatedAt(), 12);
                //日期变化时，汇总上一组订单
                if (!dateStr.equals(ords)) {
                    // Each group's record is built from the last order that belongs to it, not
                    // from the current order.
                    start = DateUtils.parseDateTime(previous.getCreatedAt());
                    String dts = DateUtils.formatYearMonth(start);
                    result.add(new OrderRecordBase(dts, start, quantity, amount));
                    dateStr = StringUtils.removeSuffix(m.getCreatedAt(), 12);
                    quantity = 0;
                    amount = 0;
                }
                quantity++;
                // The day's total is an int sum of getPrice; for example, prices 10, 15 and 20 on
                // the same day give quantity 3 and amount 45.
                amount += m.getPrice();
                previous = m;
            }
            // The final group never meets a date change inside the loop, so it is added here. An
            // empty list skips this and returns an empty result.
            if (userSiteOrders.size() > 0) {
                start = DateUtils.parseDateTime(previous.getCreatedAt());
                String dts = DateUtils.formatYearMonth(start);
                result.add(new OrderRecordBase(dts, start, quantity, amount));
            }
            callback.onSuccess(result);
        } catch (Exception e) {
            // Any parse error fails the whole report with code -1; onFinish still runs from
            // finally.
            callback.onFailure(-1, e.toString());
        } finally {
            callback.onFinish();
        }
    }

    @Override
    public void onError(int i, String msg) {
        callback.onFailure(i, msg);
        callback.onFinish();
    }
}
