package com.talsaro.pkballmerchant.support.view;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Keeps selectedYear in step with the first wheel and toggles idle around its movement.
 */
class YearWheelListener implements OnWheelScrollListener {
    final TimeSelectDialog dialog;

    YearWheelListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel)
    {
        // Confirm stays blocked until onScrollingFinished sets idle again.
        dialog.idle = false;

    }

    /**
     * Stores the entry under the wheel's current item, then allows confirm again.
     */
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
        // The current item indexes yearList directly, so the wheel's items must match yearList in
        // order and count.
        dialog.selectedYear = dialog.yearList.get(wheel.getCurrentItem());
        dialog.idle = true;
    }
}
