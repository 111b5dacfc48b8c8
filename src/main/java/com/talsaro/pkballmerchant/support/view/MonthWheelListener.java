package com.talsaro.pkballmerchant.support.view;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Keeps selectedMonth in step with the second wheel and toggles idle around its movement.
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
     * Re-enables confirm and records the entry at the wheel's current item.
     */
    @Override
    public void onScrollingFinished(WheelView wheel)
    {
        dialog.idle = true;
        dialog.selectedMonth = dialog.monthList.get(wheel.getCurrentItem());
    }

}
