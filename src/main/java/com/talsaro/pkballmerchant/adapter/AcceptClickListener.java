/*
 * Click handler for the accept button in a SiteOrderAdapter row; at click time it passes the
 * clicked view and that row's order to the adapter's current item listener, and does nothing when
 * no listener is set.
 */
package com.talsaro.pkballmerchant.adapter;

import android.view.View;

import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;

class AcceptClickListener implements View.OnClickListener {
    final UserSiteOrder order;
    final SiteOrderAdapter owner;

    AcceptClickListener(SiteOrderAdapter owner, UserSiteOrder order) {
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
