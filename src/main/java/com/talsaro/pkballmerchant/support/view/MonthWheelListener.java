package com.talsaro.pkballmerchant.support.view;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d;

/**
 * Keeps selectedMonth in step with the first wheel and toggles idle around its movement.
 */
class MonthWheelListener implements d {
    final TimeSelectDialog dialog;

    MonthWheelListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void a(WheelView paramWheelView)
    {
        dialog.idle = false;

    }

    /**
     * Stores the entry under the wheel's current item, then allows confirm again.
     */
    @Override
    public void b(WheelView paramWheelView)
    {
        dialog.selectedMonth = dialog.yearList.get(paramWheelView.getCurrentItem());
        dialog.idle = true;
    }
}
