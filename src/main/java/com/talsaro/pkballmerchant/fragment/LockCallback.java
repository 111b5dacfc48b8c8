/*
 * Reports the result of a venue lock request to SiteManageFragment. A failure shows the generic
 * error toast and closes the loading dialog. onStart shows the lock-success toast, reloads the
 * grid's sell records and hides the activity's lock panel.
 */
package com.talsaro.pkballmerchant.fragment;

import com.talsaro.pkballmerchant.MainActivity;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.util.UiHelper;

class LockCallback implements RequestCallback {

    final SiteManageFragment fragment;

    LockCallback(SiteManageFragment siteManageFragment) {
        fragment = siteManageFragment;
    }

    @Override
    public void onFailure(int code, String msg) {
        UiHelper.showShortToast(fragment.getString(R.string.str_error));
        UiHelper.dismissLoading();
    }

    @Override
    public void onStart() {
        UiHelper.showShortToast("场馆锁定成功");
        fragment.loadSellRecords();
        // Emptying the selection lets the next round start again from zero against
        // SiteClickListener's limit of 50.
        fragment.pendingRecords.clear();
        ((MainActivity) fragment.getActivity()).showSiteLock(false, false, null);
    }

}
