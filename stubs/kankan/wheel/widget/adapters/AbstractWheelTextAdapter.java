/*
 * Stand-in for android-wheel's text adapter: each item is the
 * item layout with its text view showing the item's text.
 */
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {

    private final Context context;
    private final int itemLayoutRes;
    /** Id of the text view in the item layout. */
    private int itemTextRes;
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context, int itemLayoutRes, int itemTextRes) {
        this.context = context;
        this.itemLayoutRes = itemLayoutRes;
        this.itemTextRes = itemTextRes;
    }

    /** Sets the id of the text view in the item layout. */
    public void setItemTextResource(int textResId) {
        itemTextRes = textResId;
    }

    /** Number of items. */
    public abstract int getItemsCount();

    /** Text of the item. */
    protected abstract CharSequence getItemText(int index);

    /** View of the item: convertView, or the item layout inflated, with its text set. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        // A layout without that text view throws here, unlike android-wheel, which then leaves the
        // text unset.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
        ((TextView) view.findViewById(itemTextRes)).setText(getItemText(index));
        return view;
    }

    /** Tells the wheels showing this adapter that the items have changed. */
    public void notifyDataChangedEvent() {
        observable.notifyChanged();
    }

    /** Tells the wheels showing this adapter that the items are no longer valid. */
    public void notifyDataInvalidatedEvent() {
        observable.notifyInvalidated();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
