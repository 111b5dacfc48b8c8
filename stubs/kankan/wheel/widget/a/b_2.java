/*
 * Stand-in for android-wheel's text adapter (named "b_2" by the decompiler): each item is the
 * item layout with its text view showing the item's text.
 */
package kankan.wheel.widget.a;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class b_2 {

    private final Context context;
    private final int itemLayoutRes;
    /** Id of the text view in the item layout. */
    private int itemTextRes;
    private final DataSetObservable observable = new DataSetObservable();

    protected b_2(Context context, int itemLayoutRes, int itemTextRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.itemTextRes = itemTextRes;
    }

    /** Sets the id of the text view in the item layout. */
    public void b(int textResId) {
        itemTextRes = textResId;
    }

    /** Number of items. */
    public abstract int a();

    /** Text of the item. */
    protected abstract CharSequence a(int index);

    /** View of the item: convertView, or the item layout inflated, with its text set. */
    public View a(int index, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        ((TextView) view.findViewById(itemTextRes)).setText(a(index));
        return view;
    }

    /** Tells the wheels showing this adapter that the items have changed. */
    public void b() {
        observable.notifyChanged();
    }

    /** Tells the wheels showing this adapter that the items are no longer valid. */
    public void c() {
        observable.notifyInvalidated();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
