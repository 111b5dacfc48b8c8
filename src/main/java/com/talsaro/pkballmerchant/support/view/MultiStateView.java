package com.talsaro.pkballmerchant.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talsaro.pkballmerchant.R;

/**
 * Frame around its content (the child given in the layout XML) that shows exactly one of: 0 the
 * content, 1 the error view, 2 the empty view, 3 the loading view. A tap on the retry button of
 * the error or empty view is reported to the listener.
 */
public class MultiStateView extends FrameLayout {
    /**
     * Index 0 stays null: the content is whichever child is not a state view.
     */
    private final View[] stateViews = new View[4];
    private OnMultiStateViewClickListener listener;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added in the constructor, so these come before the children the layout XML adds
        // afterwards; only the identity checks below tell them apart.
        stateViews[1] = addStateView(R.layout.layout_state_error);
        stateViews[2] = addStateView(R.layout.layout_state_empty);
        stateViews[3] = addStateView(R.layout.layout_state_loading);
    }

    private View addStateView(int layoutId) {
        // Inflated against this frame for its layout params but not attached, so the addView below
        // adds it exactly once.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        View retry = view.findViewById(R.id.retry);
        if (retry != null) {
            retry.setOnClickListener(v -> {
                // The listener is read at tap time, so one set later still hears taps; the error
                // and empty views report the same id.
                if (listener != null) listener.onRetry(R.id.retry);
            });
        }
        addView(view);
        return view;
    }

    private boolean isStateView(View view) {
        return view == stateViews[1] || view == stateViews[2] || view == stateViews[3];
    }

    public void setViewState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // State 0 shows every child that is not a state view; a state above 3 or below 0
            // throws.
            boolean shown = state == 0 ? !isStateView(child) : child == stateViews[state];
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    public View getView(int state) {
        // Slot 0 of the array stays null, so the content is searched for instead; null comes back
        // when there is none.
        if (state != 0) return stateViews[state];
        for (int i = 0; i < getChildCount(); i++) {
            if (!isStateView(getChildAt(i))) return getChildAt(i);
        }
        return null;
    }

    public void setOnMultiStateViewClickListener(OnMultiStateViewClickListener listener) {
        this.listener = listener;
    }
}
