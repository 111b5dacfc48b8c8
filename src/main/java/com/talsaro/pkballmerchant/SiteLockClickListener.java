/*
 * Forwards the lock panel's confirm and cancel taps to the main screen's site fragment;
 * MainActivity attaches it to the lock fragment in onLayoutReady.
 */
package com.talsaro.pkballmerchant;

import com.talsaro.pkballmerchant.fragment.SiteLockListener;

/**
 * Confirm locks the site screen's picked cells; cancel frees them.
 */
class SiteLockClickListener implements SiteLockListener {

    final MainActivity activity;

    SiteLockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLockClick(boolean confirm) {
        if (confirm)
            activity.siteFragment.lockSites();
        else
            activity.siteFragment.cancelLock();
    }
}
