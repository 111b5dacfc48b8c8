/*
 * Adapts a list of group items to an expandable list. Group rows and child rows each use their own
 * layout, inflated fresh or reused through ViewHolder. Each holder is then handed to the
 * subclass's bindGroup or bindChild to fill. Group count and group lookup come straight from the
 * constructor's list, while children come through getChild, which this class leaves to the base or
 * subclass. Ids are plain positions and are declared stable.
 */
package com.talsaro.pkballmerchant.support.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talsaro.pkballmerchant.support.view.ExpandableAdapterBase;

import java.util.List;

public abstract class BaseExpandableAdapter<T> extends ExpandableAdapterBase {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to the list show up on the next count or
     * lookup.
     */
    private List<T> groups;

    private int groupLayoutId;
    private int childLayoutId;

    public BaseExpandableAdapter(Context context, List<T> groups, int groupLayoutId,
        int childLayoutId) {
        this.groups = groups;
        this.context = context;
        this.childLayoutId = childLayoutId;
        this.groupLayoutId = groupLayoutId;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position alone is returned, so a child id is unique only within its group.
        return childPosition;
    }

    @Override
    public View getChildItemView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent) {
        // The group position is passed as the holder's position, so a reused child row records its
        // group rather than its child index.
        final ViewHolder viewHolder =
            ViewHolder.get(context, convertView, parent, childLayoutId, groupPosition);
        bindChild(viewHolder, getChild(groupPosition, childPosition), groupPosition, childPosition,
            viewHolder.getConvertView());
        return viewHolder.getConvertView();
    }

    public abstract void bindChild(ViewHolder viewHolder, Object item, int groupPosition,
        int childPosition, View convertView);

    @Override
    public T getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
        ViewGroup parent) {
        final ViewHolder viewHolder =
            ViewHolder.get(context, convertView, parent, groupLayoutId, groupPosition);
        bindGroup(viewHolder, getGroup(groupPosition), groupPosition,
            viewHolder.getConvertView());
        return viewHolder.getConvertView();
    }

    @Override
    public boolean hasStableIds() {
        // Position-based ids are reported to the list view as stable.
        return true;
    }

    public abstract void bindGroup(ViewHolder viewHolder, T item, int groupPosition,
        View convertView);

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never take selection.
        return false;
    }
}
