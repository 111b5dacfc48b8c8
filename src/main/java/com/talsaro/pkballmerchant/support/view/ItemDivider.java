/*
 * Reserves a gap one divider wide to the right of every RecyclerView child and paints a drawable
 * vertical line into that gap. getItemOffsets and onDrawOver both use dividerWidth, so the line
 * fills exactly the reserved space. The line is drawn over the children, after the default drawing
 * has run.
 */
package com.talsaro.pkballmerchant.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.talsaro.pkballmerchant.R;

public class ItemDivider  extends RecyclerView.ItemDecoration
{
    Context context;
    Drawable divider;
    int dividerWidth;
    int itemWidth;
    int itemHeight;
    int[] attributes = new int[]{android.R.attr.listDivider};

    public ItemDivider(Context context)
    {
        this.context = context;
        divider = context.getResources().getDrawable(R.drawable.vertical_line_gray);
        // 1dp in pixels, truncated by the int cast: 3px at density 3, and 1px at density 1.5.
        dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,1, context.getResources().getDisplayMetrics());
        itemWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,73, context.getResources().getDisplayMetrics());
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,51, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDraw(c,parent,state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Only the right side gets space, so the last child also has a trailing gap and divider.
        outRect.set(0, 0, dividerWidth, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        super.onDrawOver(c,parent,state);

        // Draws a vertical divider to the right of each child
        final int top = parent.getPaddingTop();
        // The line spans the parent's padded height, not the child's own height.
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decoration insets sit outside the child's margins, so the gap starts at the child's
            // right edge plus its rightMargin.
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerWidth;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
