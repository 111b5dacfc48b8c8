/*
 * Click handler for the refuse button in a SiteOrderAdapter row; at click time it hands the
 * clicked view and that row's order to the adapter's item listener, and does nothing when none is
 * set.
 */
package com.talsaro.pkballmerchant.adapter;

import android.view.View;

import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

class RefuseClickListener implements View.OnClickListener {
    final UserSiteOrder order;
    final SiteOrderAdapter owner;

    RefuseClickListener(SiteOrderAdapter owner, UserSiteOrder order) {
        this.owner = owner;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, order);
        }
    }
}
