package com.talsaro.pkballmerchant.fragment;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.StatisticsAdapter;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.support.adapter.BaseListAdapter;
import com.talsaro.pkballmerchant.support.adapter.PageDataSource;

import java.util.List;

/**
 * Supplies the statistics pager with one query over the selected date range.
 */
class StatisticalLoadCallback implements PageDataSource<OrderRecordBase> {
    final StatisticalFragment fragment;

    StatisticalLoadCallback(StatisticalFragment paramStatisticalFragment) {
        fragment = paramStatisticalFragment;
    }

    @Override
    public BaseListAdapter<OrderRecordBase> createAdapter(List<OrderRecordBase> paramList) {
        return new StatisticsAdapter(fragment.getActivity(), paramList, R.layout.item_statistical);
    }

    @Override
    public void loadData(int paramInt, ListCallback<OrderRecordBase> paramListCallback) {
        // The page number is ignored, so every load returns the full range.
        fragment.dataSource.queryDailyReports(fragment.startDate, fragment.endDate, paramListCallback);
    }

    /**
     * Merge is left empty; with load-more off no later pages are appended.
     */
    @Override
    public void merge(List<OrderRecordBase> paramList1, List<OrderRecordBase> paramList2) {
    }

}
