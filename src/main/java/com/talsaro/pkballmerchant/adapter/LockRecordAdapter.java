/*
 * Lists locked site records, each row showing a one-hour time slot and the ball site's name in the
 * item_sitemanage_lock layout.
 */
package com.talsaro.pkballmerchant.adapter;

import android.view.ViewGroup;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.support.adapter.BaseRecyclerAdapter;
import com.talsaro.pkballmerchant.support.adapter.RecyclerViewHolder;

import java.util.List;

public class LockRecordAdapter extends BaseRecyclerAdapter<SiteSellRecord, RecyclerViewHolder> {

    public LockRecordAdapter(List<SiteSellRecord> datas) {
        super(datas);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLockHolder(parent, viewType);
    }

    /**
     * Builds the label from the first charge hour h as hh:00-(h+1):00, zero-padding each side
     * below 10; hour 9 gives 09:00-10:00 and hour 13 gives 13:00-14:00. Only the first charge
     * entry is read, so each record needs at least one charge and a ball site.
     */
    protected void bindLockRecord(RecyclerViewHolder hd, SiteSellRecord bean) {
        int hour = bean.getCharge().get(0).getTime();
        StringBuffer sbd = new StringBuffer();
        if (hour < 10)
            sbd.append("0").append(hour);
        else
            sbd.append(hour);
        sbd.append(":00-");
        ++hour;
        if (hour < 10) {
            sbd.append("0").append(hour);
        } else {
            sbd.append(hour);
        }
        sbd.append(":00");

        hd.setText(R.id.tv_item_sites_lock_time, sbd.toString());
        hd.setText(R.id.tv_item_sites_lock_name, bean.getStadiumBallSite().getName());
    }

    @Override
    protected void convert(RecyclerViewHolder hd, SiteSellRecord bean) {
        bindLockRecord(hd, bean);
    }

    public RecyclerViewHolder createLockHolder(ViewGroup parent, int viewType) {

        return new RecyclerViewHolder(createItemView(parent, R.layout.item_sitemanage_lock));
    }
}
