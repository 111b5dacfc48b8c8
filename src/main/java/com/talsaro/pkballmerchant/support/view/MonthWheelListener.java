package com.talsaro.pkballmerchant.support.view;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Keeps selectedMonth in step with the first wheel and toggles idle around its movement.
 */
class MonthWheelListener implements OnWheelScrollListener {
    final TimeSelectDialog dialog;

    MonthWheelListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheel)
    {
        dialog.idle = false;

    }

    /**
     * Stores the entry under the wheel's current item, then allows confirm again.
     */
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
        dialog.selectedMonth = dialog.yearList.get(wheel.getCurrentItem());
        dialog.idle = true;
    }
}
