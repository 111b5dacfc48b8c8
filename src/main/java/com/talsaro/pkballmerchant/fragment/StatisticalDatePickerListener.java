package com.talsaro.pkballmerchant.fragment;

import java.util.Date;

import com.talsaro.pkballmerchant.support.NoOpCallback;
import com.talsaro.pkballmerchant.util.DateUtils;

/**
 * Writes the picked month into the fragment's start or end date and label, depending on
 * pickingStart.
 */
class StatisticalDatePickerListener extends NoOpCallback {

    final StatisticalFragment fragment;

    StatisticalDatePickerListener(StatisticalFragment paramStatisticalFragment) {
        fragment = paramStatisticalFragment;
    }

    @Override
    public void onDate(Date paramDate) {
        super.onDate(paramDate);
        if (fragment.pickingStart) {
            // The start keeps the picked date as it is.
            fragment.startDate = paramDate;
            return;
        }
        // Adding 24 hours to the month end keeps the whole last day in the range.
        fragment.endDate = DateUtils.addHours(DateUtils.getMonthEnd(paramDate), 24);
    }

    @Override
    public void onEvent(String paramString1, String paramString2) {
        super.onEvent(paramString1, paramString2);
        if (fragment.pickingStart) {
            // The label reads as year-month from the two values the picker passes.
            fragment.setStatText(fragment.startDateView, paramString1 + "-" + paramString2);
            return;
        }
        fragment.setStatText(fragment.endDateView, paramString1 + "-" + paramString2);
    }
}
