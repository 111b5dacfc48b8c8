/*
 * Starts the site grid load. onStart shows the loading dialog, success stores the balls on the
 * fragment and calls loadBallSites, and failure shows the error toast. The dialog is closed here
 * only on failure or on an empty list. Otherwise this callback leaves it open while loadBallSites
 * runs.
 */
package com.talsaro.pkballmerchant.fragment;


import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

class StadiumBallCallback implements ListCallback<StadiumBall> {

    final SiteManageFragment fragment;

    StadiumBallCallback(SiteManageFragment siteManageFragment) {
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
        UiHelper.showLoading(fragment.getActivity());
    }

    @Override
    public void onSuccess(List<StadiumBall> balls) {
        fragment.balls = balls;
        // A stadium with no balls has no sites to load.
        if (balls.isEmpty()) {
            UiHelper.dismissLoading();
            return;
        }
        fragment.loadBallSites();
    }

}
