/*
 * Stand-in for the support library's RecyclerView.ViewHolder (named "er" by the decompiler): holds
 * one item view.
 */
package android.support.v7.widget;

import android.view.View;

public class er {

    /** The item view. */
    public final View a;

    public er(View itemView) {
        a = itemView;
    }
}
