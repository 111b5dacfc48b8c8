package com.talsaro.pkballmerchant.fragment;

import android.view.View;

import com.talsaro.pkballmerchant.support.listener.ItemClickListener;

/**
 * Chooses the tapped day and loads its sell records; cells picked on the previous day are freed
 * first.
 */
class SiteDateClickListener implements ItemClickListener<Integer> {

    final SiteManageFragment fragment;

    SiteDateClickListener(SiteManageFragment siteManageFragment) {
        fragment = siteManageFragment;
    }

    @Override
    public void onItemClick(View view, Integer position) {
        // Comparing Integer with int unboxes, so values are compared; a null position would throw
        // here.
        if (position != fragment.dayIndex) {
            // Freed before the day changes, since the picked records carry the old day's sell
            // time.
            fragment.cancelLock();
            fragment.dayIndex = position;
            fragment.dateAdapter.setSelectedPosition(position);
            fragment.dateAdapter.notifyDataSetChanged();
            fragment.loadSellRecords();
        }
    }
}
