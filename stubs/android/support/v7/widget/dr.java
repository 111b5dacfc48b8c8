/*
 * Stand-in for the support library's RecyclerView.Adapter (named "dr" by the decompiler): item
 * count, holder creation and binding, and the change notice that makes the RecyclerView rebind.
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class dr<VH extends er> {

    /** The RecyclerView showing this adapter, if any. */
    RecyclerView view;

    /** Number of items. */
    public abstract int a();

    /** Creates a holder with a new item view. */
    public abstract VH a(ViewGroup parent, int viewType);

    /** Binds the item at position to the holder. */
    public abstract void a(VH holder, int position);

    public int getItemCount() {
        return a();
    }

    public void notifyDataSetChanged() {
        if (view != null) {
            view.rebuild();
        }
    }
}
