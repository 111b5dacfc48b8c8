/*
 * Caches a table cell's layout and price text view; SiteTableAdapter.getView fills it and stores
 * it as the cell's tag for reuse.
 */
package com.talsaro.pkballmerchant.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class SiteCellHolder {
    RelativeLayout layout;
    TextView priceView;
    final SiteTableAdapter owner;

    SiteCellHolder(SiteTableAdapter owner) {
        this.owner = owner;
    }

}
