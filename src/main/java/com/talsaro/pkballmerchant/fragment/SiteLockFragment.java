/*
 * Shows the records chosen for locking as a horizontal list with confirm and cancel buttons. The
 * buttons only forward true or false to the SiteLockListener given through setLockListener.
 * updateRecords adds, removes or clears entries as the selection changes. records and adapter are
 * created in onViewReady, so updateRecords may run only after that callback.
 */
package com.talsaro.pkballmerchant.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.LockRecordAdapter;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.support.adapter.BaseFragment;
import com.talsaro.pkballmerchant.support.view.SpaceItemDecoration;
import com.talsaro.pkballmerchant.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteLockFragment extends BaseFragment
        implements View.OnClickListener {
    private LockRecordAdapter adapter;
    private RecyclerView recyclerView;
    private List<SiteSellRecord> records;
    /**
     * Null until setLockListener is called, and clicks made before then are ignored.
     */
    private SiteLockListener lockListener;

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_sites_lock, null);
        recyclerView = ((RecyclerView) rootView.findViewById(R.id.rv_sites_lock));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds left spacing only, 9dp converted to pixels.
        recyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dp2px(9), 0, 0, 0));
        return rootView;
    }

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        rootView.findViewById(R.id.btn_sites_lock_yes).setOnClickListener(this);
        rootView.findViewById(R.id.btn_sites_lock_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sites_lock_yes:
                if (lockListener != null)
                    lockListener.onLockClick(true);
                break;
            case R.id.btn_sites_lock_no:
                if (lockListener != null)
                    lockListener.onLockClick(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The adapter is built on this list, so updateRecords edits it in place and then notifies
        // the adapter.
        records = new ArrayList();
        adapter = new LockRecordAdapter(records);
        recyclerView.setAdapter(adapter);
    }

    public void setLockListener(SiteLockListener lockListener) {
        this.lockListener = lockListener;
    }

    /**
     * A null record clears the list whatever add is. For a removal, a record matches when its
     * first charge time and its site objectId equal the given record's. Only the first match is
     * removed, and without a match the list stays as it was.
     */
    public void updateRecords(boolean add, SiteSellRecord record) {
        if (record == null) {
            records.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (!add) {
                for (SiteSellRecord r : records) {
                    if (r.getCharge().get(0).getTime() == record.getCharge().get(0).getTime() &&
                            r.getStadiumBallSite().getObjectId().equals(record.getStadiumBallSite().getObjectId())) {
                        // The break right after remove ends the for-each, which would otherwise
                        // throw ConcurrentModificationException on its next step.
                        records.remove(r);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // Adds without checking for duplicates. Example: a fourth record makes the count 4
                // and scrolls to position 3, while a fifth does not scroll.
                records.add(record);
                adapter.notifyDataSetChanged();
            }
            // When the count reaches a multiple of four, the list scrolls to the last record.
            if (adapter.getItemCount() % 4 == 0)
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
