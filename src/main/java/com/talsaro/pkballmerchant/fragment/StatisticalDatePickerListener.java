/*
 * Sends the month picker's results to the start or end bound of the statistics range, chosen by
 * the fragment's pickingStart flag.
 */
package com.talsaro.pkballmerchant.fragment;

import java.util.Date;

import com.talsaro.pkballmerchant.support.NoOpCallback;
import com.talsaro.pkballmerchant.util.DateUtils;

class StatisticalDatePickerListener extends NoOpCallback {

    final StatisticalFragment fragment;

    StatisticalDatePickerListener(StatisticalFragment statisticalFragment) {
        fragment = statisticalFragment;
    }

    @Override
    public void onDate(Date date) {
        super.onDate(date);
        if (fragment.pickingStart) {
            fragment.startDate = date;
            return;
        }
        // The end bound is getMonthEnd's result plus 24 hours, the same shift onViewReady applies
        // to the year end.
        fragment.endDate = DateUtils.addHours(DateUtils.getMonthEnd(date), 24);
    }

    @Override
    public void onEvent(String year, String month) {
        super.onEvent(year, month);
        if (fragment.pickingStart) {
            // Labels show the year and month joined by a hyphen.
            fragment.setStatText(fragment.startDateView, year + "-" + month);
            return;
        }
        fragment.setStatText(fragment.endDateView, year + "-" + month);
    }
}
