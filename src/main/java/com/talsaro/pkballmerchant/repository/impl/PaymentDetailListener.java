/*
 * Fills one statistics row with its matching orders. When the last detail query has answered, it
 * sorts the shared row list and delivers it. completedCount and totalCount on the repository, set
 * by PaymentStatsListener, decide which reply is the last.
 */
package com.talsaro.pkballmerchant.repository.impl;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.util.ListSorter;

import java.util.List;

class PaymentDetailListener extends FindListener<UserSiteOrder> {
    final PaymentStatsListener parent;
    final SiteOrderRecord stat;
    final ListSorter sorter;
    final List details;

    PaymentDetailListener(PaymentStatsListener paymentStatsListener, SiteOrderRecord record, ListSorter sorter, List details) {
        parent = paymentStatsListener;
        stat = record;
        this.sorter = sorter;
        this.details = details;
    }

    @Override
    public void onSuccess(List<UserSiteOrder> userSiteOrders) {
        // This SiteOrderRecord is already in details, so the delivered list carries its orders.
        stat.setSiteOrders(userSiteOrders);
        this.parent.repository.completedCount += 1;
        //所有统计项的明细都返回后，排序并回调
        if(this.parent.repository.completedCount.intValue()==this.parent.repository.totalCount.intValue()){
            // The list is sorted by day on the "title" field, with true passed as the third argument.
            this.sorter.sortByField(this.details, "title", true);
            this.parent.callback.onSuccess(this.details);
            this.parent.callback.onFinish();
        }
    }

    @Override
    public void onError(int code, String msg) {
        // An error does not add to completedCount, so the count cannot reach totalCount
        // afterwards. Each failing detail query reports its own onFailure and onFinish.
        parent.callback.onFailure(code, msg);
        parent.callback.onFinish();
    }
}
