package com.talsaro.pkballmerchant.fragment;

import android.view.View;

import com.talsaro.pkballmerchant.support.listener.ItemClickListener;

/**
 * Chooses the tapped day and loads its sell records; cells picked on the previous day are freed
 * first.
 */
class SiteDateClickListener implements ItemClickListener<Integer> {

    final SiteManageFragment fragment;

    SiteDateClickListener(SiteManageFragment paramSiteManageFragment) {
        fragment = paramSiteManageFragment;
    }

    @Override
    public void onItemClick(View paramView, Integer paramInteger) {
        if (paramInteger != fragment.dayIndex) {
            fragment.cancelLock();
            fragment.dayIndex = paramInteger;
            fragment.dateAdapter.setSelectedPosition(paramInteger);
            fragment.dateAdapter.notifyDataSetChanged();
            fragment.loadSellRecords();
        }
    }
}
