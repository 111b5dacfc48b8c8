/*
 * Toggles a month group open or closed with animation when its header is clicked. The record's
 * expanded flag is set to match, and returning true tells ExpandableListView the click is handled,
 * so its default toggle does not also run.
 */
package com.talsaro.pkballmerchant.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;

class MonthOrderGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final MonthOrderActivity activity;

    MonthOrderGroupClickListener(MonthOrderActivity monthOrderActivity) {
        this.activity = monthOrderActivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        SiteOrderRecord group = activity.orderAdapter.getGroup(groupPosition);

        // The list's own expanded state, not the record's flag, decides which way the group
        // toggles.
        if (activity.expandableListView.isGroupExpanded(groupPosition)) {
            group.setExpanded(false);
            activity.expandableListView.collapseGroupWithAnimation(groupPosition);
        } else {
            group.setExpanded(true);
            activity.expandableListView.expandGroupWithAnimation(groupPosition);
        }
        return true;
    }
}
