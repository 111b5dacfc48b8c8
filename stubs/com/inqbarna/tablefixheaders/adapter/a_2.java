/*
 * Stand-in for TableFixHeaders' table adapter (named "a_2" by the decompiler). Rows and columns
 * count from 0 in the body; row -1 is the header row, column -1 the header column, (-1, -1) the
 * corner.
 */
package com.inqbarna.tablefixheaders.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    private final DataSetObservable observable = new DataSetObservable();

    /** Width of the column, in pixels. */
    public abstract int a(int column);

    /** Item type of the cell. */
    public abstract int a(int row, int column);

    /** View of the cell; convertView is the view this cell showed before, or null. */
    public abstract View a(int row, int column, View convertView, ViewGroup parent);

    /** Number of body rows. */
    public abstract int b();

    /** Height of the row, in pixels. */
    public abstract int b(int row);

    /** Number of body columns. */
    public abstract int c();

    /** Number of item types. */
    public abstract int d();

    /** Makes the tables showing this adapter show its current data. */
    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
