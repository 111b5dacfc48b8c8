/*
 * Closes the owning TimeSelectDialog on click without calling its callback, so the wheel selection
 * is never reported.
 */
package com.talsaro.pkballmerchant.support.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final TimeSelectDialog dialog;

    CancelClickListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
