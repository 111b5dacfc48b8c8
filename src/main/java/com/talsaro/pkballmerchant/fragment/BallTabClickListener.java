package com.talsaro.pkballmerchant.fragment;

import android.view.View;

/**
 * Chooses the tapped ball, whose index is the tab's tag, and loads its sites; cells picked on the
 * previous ball are freed first.
 */
class BallTabClickListener implements View.OnClickListener {

    final SiteManageFragment fragment;

    BallTabClickListener(SiteManageFragment siteManageFragment) {
        fragment = siteManageFragment;
    }

    @Override
    public void onClick(View view) {
        // The tag is the ball's index in balls, set in bindBallTabs.
        int i = (Integer) view.getTag();
        // Tapping the chosen ball does nothing, so its picked cells are kept.
        if (i != fragment.ballIndex) {
            fragment.cancelLock();
            fragment.ballIndex = i;
            fragment.loadBallSites();
        }
    }
}
