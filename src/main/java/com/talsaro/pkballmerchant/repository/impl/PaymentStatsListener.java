/*
 * Turns the grouped statistics reply into one SiteOrderRecord per row. Each record takes the row's
 * createdAt as title and date, its _count as quantity and its _sumPrice as amount. For each row it
 * then starts a query for that day's orders in that payment state. All records share one list,
 * which every PaymentDetailListener fills and the last one sorts and delivers, using the
 * repository's completedCount and totalCount.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindStatisticsListener;

import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.support.BmobDataService;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.ListSorter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class PaymentStatsListener extends FindStatisticsListener {
    final OrderRepositoryImpl repository;
    final ListCallback callback;

    PaymentStatsListener(OrderRepositoryImpl repository, ListCallback callback){
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        List<SiteOrderRecord> list = new ArrayList<>();
        // The counter is reset before any detail query starts, because PaymentDetailListener
        // compares it with totalCount.
        repository.completedCount = 0;
        try {
            // Any result type other than JSONArray throws here and is reported through the catch
            // below as failure -1.
            JSONArray array = (JSONArray) result;
            if (array != null && array.length() > 0) {
                final ListSorter<SiteOrderRecord> sorter = new ListSorter<>();
                // totalCount is set before the first detail query, so every reply compares against
                // the full row count; with three rows, the third reply delivers the list.
                repository.totalCount = array.length();
                for (int i = 0; i < repository.totalCount; i++) {
                    final SiteOrderRecord record = new SiteOrderRecord();
                    JSONObject row = array.getJSONObject(i);
                    int amount = row.getInt("_sumPrice");
                    // createdAt serves both as the title the sorter orders by and, parsed by
                    // DateUtils.parseDate, as the date for the detail query.
                    record.setTitle(row.getString("createdAt"));
                    Date date = DateUtils.parseDate(record.getTitle());
                    int quantity = row.getInt("_count");
                    // Rows handled before the one without paymentState have already started detail
                    // queries, and their replies still arrive after this failure.
                    if (!row.has("paymentState")) {
                        // A row without paymentState ends processing at once, as a failure.
                        callback.onFailure(-1, "paymentState");
                        callback.onFinish();
                        return;
                    }
                    int paymentState = row.getInt("paymentState");
                    record.setDate(date);
                    record.setQuantity(quantity);
                    record.setAmount(amount);
                    // The record is added before its query starts, so the detail listener updates
                    // an object already in the list.
                    list.add(record);
                    BmobDataService.instance.queryOrdersByPaymentState(App.getInstance(), record.getDate(), paymentState, new PaymentDetailListener(this, record, sorter, list));
                }
            }
            else {
                // A null or empty array is reported as success with an empty list.
                callback.onSuccess(list);
                callback.onFinish();
            }
        } catch (Exception e) {
            // An exception in the middle of the loop also leaves earlier detail queries running.
            callback.onFailure(-1, e.toString());
            callback.onFinish();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        callback.onFailure(code, msg);
        callback.onFinish();
    }
}
