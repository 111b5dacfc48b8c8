/*
 * Stand-in for TableFixHeaders' table adapter. Rows and columns
 * count from 0 in the body; row -1 is the header row, column -1 the header column, (-1, -1) the
 * corner.
 */
package com.inqbarna.tablefixheaders.adapters;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseTableAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    /** Width of the column, in pixels. */
    public abstract int getWidth(int column);

    /** Item type of the cell. */
    public abstract int getItemViewType(int row, int column);

    /** View of the cell; convertView is the view this cell showed before, or null. */
    public abstract View getView(int row, int column, View convertView, ViewGroup parent);

    /** Number of body rows. */
    public abstract int getRowCount();

    /** Height of the row, in pixels. */
    public abstract int getHeight(int row);

    /** Number of body columns. */
    public abstract int getColumnCount();

    /** Number of item types. */
    public abstract int getViewTypeCount();

    /** Makes the tables showing this adapter show its current data. */
    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
