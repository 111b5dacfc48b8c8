/*
 * Gives every RecyclerView item the same fixed offsets on each side, all set once through the
 * constructor.
 */
package com.talsaro.pkballmerchant.support.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves the given spaces, in pixels, around every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int left, top, right, bottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are the same whatever the item's position, so two adjacent items are separated
        // by bottom plus top, e.g. 8 + 8 = 16 px.
        outRect.set(left, top, right, bottom);
    }
}
