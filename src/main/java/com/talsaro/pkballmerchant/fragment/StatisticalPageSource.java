/*
 * Supplies the statistics list for the fragment's RefreshHelper: a StatisticsAdapter with
 * item_statistical rows, filled from queryMonthlyReports.
 */
package com.talsaro.pkballmerchant.fragment;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.StatisticsAdapter;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.support.adapter.BaseListAdapter;
import com.talsaro.pkballmerchant.support.adapter.PageDataSource;

import java.util.List;

class StatisticalPageSource implements PageDataSource<OrderRecordBase> {
    final StatisticalFragment fragment;

    StatisticalPageSource(StatisticalFragment statisticalFragment) {
        fragment = statisticalFragment;
    }

    @Override
    public BaseListAdapter<OrderRecordBase> createAdapter(List<OrderRecordBase> data) {
        return new StatisticsAdapter(fragment.getActivity(), data, R.layout.item_statistical);
    }

    @Override
    public void loadData(int page, ListCallback<OrderRecordBase> callback) {
        // Ignores the page number and queries the fragment's current startDate and endDate each
        // time, so a refresh after a new pick uses the new range.
        fragment.dataSource.queryMonthlyReports(fragment.startDate, fragment.endDate, callback);
    }

    /**
     * Leaves both lists unchanged.
     */
    @Override
    public void merge(List<OrderRecordBase> oldData, List<OrderRecordBase> newData) {
    }

}
