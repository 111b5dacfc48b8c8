package com.talsaro.pkballmerchant.support.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter base for AnimatedExpandableListView: subclasses give each child's view and each group's
 * child count through getChildItemView and getChildSize.
 */
public abstract class ExpandableAdapterBase extends BaseExpandableListAdapter {

    public abstract View getChildItemView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent);

    public abstract int getChildSize(int groupPosition);

    /**
     * Forwards every argument unchanged, so subclasses only write getChildItemView.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
        View convertView, ViewGroup parent) {
        return getChildItemView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This count must match the child positions getChildItemView accepts.
        return getChildSize(groupPosition);
    }
}
