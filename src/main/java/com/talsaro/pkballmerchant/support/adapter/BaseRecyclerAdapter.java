/*
 * RecyclerView adapter base that, for each bound position, lets the subclass fill the holder
 * through convert. It then attaches click and long-click handlers carrying the bound item. The
 * listener fields are checked at bind time, so a listener assigned later only reaches rows bound
 * after that. Subclasses create holders with createItemView, which inflates without attaching.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talsaro.pkballmerchant.support.listener.ItemClickListener;
import com.talsaro.pkballmerchant.support.listener.OnItemLongClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;
    protected ItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, which is held by reference.
        return items.size();
    }

    protected T getItem(int position) {
        return items.get(position);
    }

    protected View createItemView(ViewGroup parent, int layoutId) {
        // Inflating against the parent without attaching applies the item layout's own params
        // while leaving RecyclerView to add the view.
        return inflateItem(parent, layoutId, false);
    }

    protected View inflateItem(ViewGroup parent, int layoutId, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        T item = getItem(position);
        convert(holder, item);
        setClickListeners(holder, item);
    }

    final protected void setClickListeners(VH holder, T item) {
        if (itemClickListener != null) {
            // A new handler is made on each bind and replaces the earlier one, so a recycled view
            // reports the item it currently shows.
            holder.itemView.setOnClickListener(new ItemClickHandler(this, item));
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, item));
        }
    }

    protected abstract void convert(VH holder, T item);
}
