package com.talsaro.pkballmerchant.fragment;

import android.content.Context;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

/**
 * Loads the ball types and chains into loading the sites once they arrive.
 */
class StadiumBallCallback implements ListCallback<StadiumBall> {

    final SiteManageFragment fragment;

    StadiumBallCallback(SiteManageFragment paramSiteManageFragment) {
        fragment = paramSiteManageFragment;
    }

    @Override
    public void onFailure(int paramInt, String paramString) {
        UiHelper.showShortToast(fragment.getString(R.string.str_error));
        UiHelper.dismissLoading();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
        // The loading shown here is dismissed only after sell records load or a request fails.
        UiHelper.showLoading((Context) fragment.getActivity());
    }

    @Override
    public void onSuccess(List<StadiumBall> paramList) {
        fragment.balls = paramList;
        // A stadium with no balls has no sites to load.
        if (paramList.isEmpty()) {
            UiHelper.dismissLoading();
            return;
        }
        // Sites are loaded only after balls are stored, because the site query depends on them.
        fragment.loadBallSites();
    }

}
