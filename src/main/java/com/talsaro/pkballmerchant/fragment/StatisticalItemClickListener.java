/*
 * Opens MonthOrderActivity for a tapped statistics row and passes the row's date.
 */
package com.talsaro.pkballmerchant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talsaro.pkballmerchant.activity.MonthOrderActivity;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

class StatisticalItemClickListener implements AdapterView.OnItemClickListener {

    final StatisticalFragment fragment;
    StatisticalItemClickListener(StatisticalFragment statisticalFragment) {
        fragment = statisticalFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header and footer views are skipped. parent.getAdapter() is used rather than the list's
        // own adapter, because a ListView with headers wraps its adapter, and only the wrapper
        // maps position to the right item.
        if (!fragment.listView.isHeaderOrFooter(view)) {
            OrderRecordBase record = (OrderRecordBase) parent.getAdapter().getItem(position);
            Intent intent = new Intent(fragment.getActivity(), MonthOrderActivity.class);
            // The date goes through formatDate and back through parseDate, so the extra holds only
            // what formatDate keeps of it, passed as a Serializable Date.
            intent.putExtra("date", DateUtils.parseDate(DateUtils.formatDate(record.getDate())));
            UiHelper.startActivityWithAnimation(fragment.getActivity(), intent);
        }
    }

}
