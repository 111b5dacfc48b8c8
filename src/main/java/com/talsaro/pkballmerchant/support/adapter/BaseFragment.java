/*
 * Fragment base whose subclass supplies the content view through createView. Once the host
 * activity has been created, it receives onViewReady and then onActivityReady, in that order. The
 * host activity is cached in onCreate for subclasses, and onLoad is an empty hook this class does
 * not call itself.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends android.support.v4.app.Fragment {

    public Activity activity;
    public View rootView;

    public abstract View createView();

    public void onViewReady() {
    }

    public void onActivityReady() {
    }

    public void onLoad() {
    }

    // The fragment's content view is supplied by the subclass.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here, so activity is still null in any code running before onCreate.
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onViewReady();
        onActivityReady();
    }
}
