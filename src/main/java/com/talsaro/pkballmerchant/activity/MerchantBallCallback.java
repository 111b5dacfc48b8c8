/*
 * Fills MerchantInfoActivity's site list from the balls fetched for the current stadium. Each ball
 * becomes one inflated row. Its left text is the ball's name, looked up by code in CacheManager,
 * and its right text lists the names of its sites. Rows go into activity.sitesLayout, and the
 * loading dialog is shown on start and dismissed on finish.
 */
package com.talsaro.pkballmerchant.activity;

import android.view.View;
import android.widget.TextView;

import com.talsaro.greendao.BallCache;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.StringUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.List;

class MerchantBallCallback implements ListCallback<StadiumBall> {

    final MerchantInfoActivity activity;

    MerchantBallCallback(MerchantInfoActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        UiHelper.showLoading(activity);
    }

    public void onFailure(int errorCode, String msg) {
        UiHelper.showShortToast("获取场地信息失败!");
    }

    public void onSuccess(List<StadiumBall> balls) {
        // Rows are appended after whatever sitesLayout already holds, in the order the list gives.
        for (StadiumBall ball : balls) {
            // item view
            View view = View.inflate(activity, R.layout.layout_merchantinfo_item, null);
            view.findViewById(R.id.ll_merchantinfo_item).setOnClickListener(activity);

            // left
            BallCache ballCache = CacheManager.getInstance(activity).getBallByCode(ball.getBallCode());
            // With no cached entry for the code, the left text keeps its layout default.
            if (ballCache != null) {
                ((TextView) view.findViewById(R.id.tv_merchantinfo_item_left)).setText(ballCache.getName());
            }

            // right
            StringBuffer sbBuffer = new StringBuffer();
            // Each site name is followed by a comma: sites A and B give "A,B,", which goes to
            // StringUtils.removeSuffix with a count of 1. A ball with no sites gives an empty
            // string.
            for (StadiumBallSite site : ball.stadiumBallSitesLocal) {
                sbBuffer.append(site.getName()).append(",");
            }
            ((TextView) view.findViewById(R.id.tv_merchantinfo_item_right)).setText(StringUtils.removeSuffix(sbBuffer.toString(), 1));
            // add
            activity.sitesLayout.addView(view);
        }
    }

    public void onFinish() {
        UiHelper.dismissLoading();
    }

}
