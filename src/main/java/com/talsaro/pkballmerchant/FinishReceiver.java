/*
 * Lets a broadcast close the main screen: MainActivity registers one with a reference to itself,
 * and each delivered "finish" intent just calls finish on it.
 */
package com.talsaro.pkballmerchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the main screen on the "finish" broadcast.
 */
class FinishReceiver extends BroadcastReceiver {

    final MainActivity activity;

    FinishReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
