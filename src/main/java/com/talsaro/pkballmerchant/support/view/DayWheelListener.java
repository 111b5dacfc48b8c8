package com.talsaro.pkballmerchant.support.view;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d;

/**
 * Keeps selectedDay in step with the second wheel and toggles idle around its movement.
 */
class DayWheelListener implements d {
    final TimeSelectDialog dialog;

    DayWheelListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void a(WheelView paramWheelView)
    {
        dialog.idle = false;

    }

    /**
     * Re-enables confirm and records the entry at the wheel's current item.
     */
    @Override
    public void b(WheelView paramWheelView)
    {
        dialog.idle = true;
        dialog.selectedDay = dialog.monthList.get(paramWheelView.getCurrentItem());
    }

}
