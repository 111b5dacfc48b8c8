/*
 * Marks one site's sell records on the shared grid model, setting a locked record (isLock 1) to 2
 * and any other to -1. All listeners of one load share the counter array, and success and error
 * both count once. The table refreshes and the loading dialog closes when the count equals the
 * number of sites.
 */
package com.talsaro.pkballmerchant.fragment;

import cn.bmob.v3.listener.FindListener;

import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.Iterator;
import java.util.List;

class SiteSellRecordQueryListener extends FindListener<SiteSellRecord> {
    final SiteManageFragment fragment;
    /**
     * A one-element array, so every listener of a load updates the same count.
     */
    final int[] counter;

    SiteSellRecordQueryListener(SiteManageFragment siteManageFragment, int[] sharedCounter) {
        fragment = siteManageFragment;
        counter = sharedCounter;
    }

    @Override
    public void onError(int code, String msg) {
        counter[0]++;
        if (counter[0] == fragment.siteModel.getSites().size()) {
            fragment.tableAdapter.notifyDataSetChanged();
            UiHelper.dismissLoading();
        }
    }

    @Override
    public void onSuccess(List<SiteSellRecord> records) {
        Iterator<SiteSellRecord> iterator = records.iterator();
        while (iterator.hasNext()) {
            SiteSellRecord record = iterator.next();
            // The column is indexOfSite's result minus one. Example: if the first site's first
            // slot time is 8 and the record's first charge time is 10, the row is 2.
            int siteIndex = fragment.indexOfSite(record.getStadiumBallSite());
            // Row is the time offset from the first slot of the first site
            int row = record.getCharge().get(0).getTime() - fragment.siteModel.getSites().get(0).getCharge().get(0).getTime();
            if (record.getIsLock().intValue() == 1)
                fragment.siteModel.setCell(row, siteIndex - 1, 2);
            else
                fragment.siteModel.setCell(row, siteIndex - 1, -1);
        }
        counter[0]++;
        if (counter[0] == fragment.siteModel.getSites().size()) {
            fragment.tableAdapter.notifyDataSetChanged();
            UiHelper.dismissLoading();
        }
    }

}
