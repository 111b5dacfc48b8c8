package com.talsaro.pkballmerchant.support.view;

import android.view.View;

import java.text.SimpleDateFormat;

class ConfirmClickListener implements View.OnClickListener {
    final TimeSelectDialog dialog;

    ConfirmClickListener(TimeSelectDialog timeSelectDialog) {
        dialog = timeSelectDialog;
    }

    @Override
    public void onClick(View view)
    {
        // Clicks while a wheel is between onScrollingStarted and onScrollingFinished are dropped,
        // so a half-moved selection is never reported.
        if (!dialog.idle) {
            return;
        }

        // The dialog closes even when no callback is set.
        dialog.dismiss(); //关闭对话框
        if (dialog.callback != null) {
            dialog.callback.onEvent(dialog.selectedYear, dialog.selectedMonth);

            // Joined as "first-second", e.g. "2016-03", which "yyyy-MM" parses to the first of
            // that month; if parsing throws, onDate is not called but onEvent already was.
            String dateStr = dialog.selectedYear + "-" + dialog.selectedMonth;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            try {
                dialog.callback.onDate(format.parse(dateStr));
            } catch (Exception ex)
            {

            }
        }
    }
}
