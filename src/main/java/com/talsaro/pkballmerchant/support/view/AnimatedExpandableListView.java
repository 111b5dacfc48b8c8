package com.talsaro.pkballmerchant.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * ExpandableListView whose groups open and close with their children fading in or out.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    private static final int DURATION = 200;
    /**
     * Group whose children fade in at the next layout, once they have views; -1 for none.
     */
    private int expanding = -1;

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expandGroupWithAnimation(int groupPosition) {
        // expandGroup returns false if the group was already expanded, and then no fade is queued.
        if (expandGroup(groupPosition)) expanding = groupPosition;
    }

    /**
     * The children fade out first; the group collapses for real when the fade ends.
     */
    public void collapseGroupWithAnimation(int groupPosition) {
        // These views are captured before the collapse, because afterwards the list may reuse them
        // for other rows.
        final List<View> children = childViews(groupPosition);
        for (View child : children) {
            child.animate().alpha(0f).setDuration(DURATION);
        }
        postDelayed(() -> {
            collapseGroup(groupPosition);
            // The views are recycled for other rows, so they must not stay faded.
            for (View child : children) {
                child.animate().cancel();
                child.setAlpha(1f);
            }
        }, children.isEmpty() ? 0 : DURATION);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // This runs after super has laid out, so the new children already have views. Resetting to
        // -1 keeps later layouts from fading them again.
        if (expanding >= 0) {
            for (View child : childViews(expanding)) {
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(DURATION);
            }
            expanding = -1;
        }
    }

    /**
     * The on-screen views of the group's children.
     */
    private List<View> childViews(int groupPosition) {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i of the view group sits at flat position first visible plus i; its packed
            // value gives the type and the group.
            long packed = getExpandableListPosition(getFirstVisiblePosition() + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPosition) {
                views.add(getChildAt(i));
            }
        }
        return views;
    }
}
