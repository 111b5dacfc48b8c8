/*
 * Stores a ball's sites in the fragment's siteModel, rebinds the table adapter to it and then
 * starts loading sell records. A failure shows the error toast and closes the loading dialog.
 */
package com.talsaro.pkballmerchant.fragment;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

class StadiumBallSiteCallback implements ListCallback<StadiumBallSite> {

    final SiteManageFragment fragment;

    StadiumBallSiteCallback(SiteManageFragment siteManageFragment) {
        fragment = siteManageFragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        UiHelper.showShortToast(fragment.getString(R.string.str_error));
        UiHelper.dismissLoading();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(List<StadiumBallSite> sites) {
        // Must precede loadSellRecords, because SiteSellRecordQueryListener reads getSites for its
        // finishing count and for the base time of row 0.
        fragment.siteModel.setSites(sites);
        fragment.tableAdapter.setSitesData(fragment.siteModel);
        fragment.tableAdapter.notifyDataSetChanged();
        // Puts the table back at its top-left corner after new data.
        fragment.table.scrollTo(0, 0);
        fragment.loadSellRecords();
    }

}
