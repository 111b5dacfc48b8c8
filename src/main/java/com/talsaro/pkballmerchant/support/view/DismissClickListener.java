/*
 * Closes the owning TimeSelectDialog on click without calling its callback; the dialog attaches it
 * to its view_gap view.
 */
package com.talsaro.pkballmerchant.support.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final TimeSelectDialog dialog;

    DismissClickListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
    }
}
