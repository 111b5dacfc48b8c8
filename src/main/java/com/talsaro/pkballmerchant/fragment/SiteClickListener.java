/*
 * Handles taps on site grid cells by reading the cell's row and column from the view's Bundle tag
 * and switching on its state in siteModel. A free cell becomes selected, is highlighted and goes
 * into the fragment's pendingRecords map. A selected cell reverts and leaves the map. Booked and
 * locked cells only show a toast. Each add or removal is passed to MainActivity.showSiteLock with
 * the record involved, so the lock panel follows pendingRecords.
 */
package com.talsaro.pkballmerchant.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talsaro.pkballmerchant.MainActivity;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.support.listener.ItemClickListener;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.HashMap;

class SiteClickListener implements ItemClickListener {

    final SiteManageFragment fragment;

    SiteClickListener(SiteManageFragment siteManageFragment) {
        fragment = siteManageFragment;
    }

    @Override
    public void onItemClick(View view, Object item) {
        Bundle tag = (Bundle) view.getTag();
        // Views without a Bundle tag are ignored, and a tag missing a key reads as 0 through
        // Bundle.getInt.
        if (tag != null) {
            int row = tag.getInt("row");
            int column = tag.getInt("column");
            int state = fragment.siteModel.getCell(row, column);
            TextView priceView = (TextView) view.findViewById(R.id.tv_item_tfh_price);
            // Keys pendingRecords by cell, e.g. row 3 and column 2 give "3-2", so a second tap on
            // the same cell finds the record it added.
            String key = row + "-" + column;
            // Cell states: -1 booked, 0 free, 1 selected for locking, 2 locked
            switch (state) {
                case 0:
                    if (fragment.pendingRecords == null)
                        fragment.pendingRecords = new HashMap();
                    // Refuses a 51st selection: the toast says at most 50 sites can be locked at
                    // once, and the cell stays free.
                    if (fragment.pendingRecords.size() == 50) {
                        UiHelper.showShortToast("单次最多可锁定50场地");
                        return;
                    } else {
                        priceView.setBackgroundResource(R.mipmap.add);
                        view.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.siteState_operate));
                        // State 1 sends the next tap on this cell to the deselect branch.
                        fragment.siteModel.setCell(row, column, 1);
                        SiteSellRecord record = fragment.createRecord(row, column);
                        fragment.pendingRecords.put(key, record);
                        ((MainActivity) fragment.getActivity()).showSiteLock(true, true, record);
                    }
                    break;
                case 1:
                    priceView.setBackgroundResource(R.color.transparent);
                    view.setBackgroundColor(fragment.getActivity().getResources().getColor(R.color.siteState_default));
                    fragment.siteModel.setCell(row, column, 0);
                    SiteSellRecord removed = fragment.pendingRecords.remove(key);
                    // The first argument is false once nothing is pending and true otherwise, and
                    // the removed record always goes with add set to false so it can be dropped
                    // from the panel's list.
                    if (fragment.pendingRecords.size() == 0) {
                        ((MainActivity) fragment.getActivity()).showSiteLock(false, false, removed);
                    } else
                        ((MainActivity) fragment.getActivity()).showSiteLock(true, false, removed);
                    break;
                case 2:
                    UiHelper.showShortToast("已锁定");
                    break;
                case -1:
                    UiHelper.showShortToast("已预定");
                    break;
                default:
                    break;
            }
        }
    }
}
