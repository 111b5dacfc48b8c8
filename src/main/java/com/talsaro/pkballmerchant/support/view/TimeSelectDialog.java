/*
 * Shows a two-wheel year and month picker as a dialog and reports the chosen pair through a
 * NoOpCallback. The constructor inflates the layout, fills both wheels from DateUtils lists and
 * attaches the click and scroll listener classes. Those classes share state with the dialog
 * through its package-private fields: the wheel listeners write selectedYear, selectedMonth and
 * idle, and ConfirmClickListener reads them. setUseCurrentDate can be called after construction to
 * move both wheels to today's year and month; otherwise both wheels start at index 0.
 */
package com.talsaro.pkballmerchant.support.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.WheelTextAdapter;
import com.talsaro.pkballmerchant.support.NoOpCallback;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.ScreenUtils;

import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;

public class TimeSelectDialog extends Dialog {
    private TextView descriptionView;
    private WheelView yearWheel;       //年wheel
    private WheelView monthWheel;         //月wheel
    private WheelTextAdapter yearAdapter;    //年适配
    private WheelTextAdapter monthAdapter;      //月适配
    private Context context;
    private View contentView;

    /**
     * Wheel items in display order; a wheel's current index is also an index into its list.
     */
    List<String> yearList;
    List<String> monthList;

    /**
     * The values ConfirmClickListener reports. They are seeded in initViews and setUseCurrentDate
     * and updated by the wheel listeners when a scroll ends.
     */
    String selectedYear;
    String selectedMonth;
    /**
     * False while a wheel listener has run onScrollingStarted and not yet onScrollingFinished;
     * confirm is ignored during that time.
     */
    boolean idle = true;

    NoOpCallback callback;
    private boolean useCurrentDate;

    public TimeSelectDialog(Context context) {
        super(context, R.style.style_my_dialog);

        contentView = View.inflate(context, R.layout.dialog_select_time, null);
        this.context = context;
        super.setContentView(contentView);
        // initViews must run first, because setupListeners attaches listeners to the wheels that
        // initViews looks up.
        initViews();
        setupListeners();
    }

    private int indexOfValue(List<String> list, int value) {
        // Matches by two-digit text: 3 becomes "03", while 2024 stays "2024"; a value not found in
        // the list gives index 0.
        String md = value < 10 ? "0" + value : value + "";
        try {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals(md)) {
                    return i;
                }
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    private void setupListeners() {
        yearWheel.addScrollingListener(new YearWheelListener(this));

        monthWheel.addScrollingListener(new MonthWheelListener(this));

        contentView.findViewById(R.id.view_gap).setOnClickListener(new DismissClickListener(this));

        contentView.findViewById(R.id.id_select_cancle).setOnClickListener(new CancelClickListener(this));

        contentView.findViewById(R.id.id_select_confirm).setOnClickListener(new ConfirmClickListener(this));

    }

    private void styleWheel(WheelView wheelView) {
        wheelView.setShadowColor(0xb2ffffff, 0xb2ffffff, 0xb2ffffff);
        wheelView.setWheelBackground(R.color.transparent);
        wheelView.setWheelForeground(R.drawable.bg_wheel_indicate);
    }

    private void initViews() {

        descriptionView = (TextView) contentView.findViewById(R.id.id_select_time_desc);
        // The year list goes to the wheel with id id_wheelview_month, and the month list goes to
        // id_wheelview_day.
        yearWheel = (WheelView) contentView.findViewById(R.id.id_wheelview_month);
        monthWheel = (WheelView) contentView.findViewById(R.id.id_wheelview_day);


        styleWheel(yearWheel);
        styleWheel(monthWheel);

        yearAdapter = new WheelTextAdapter(context);
        monthAdapter = new WheelTextAdapter(context);

        yearWheel.setViewAdapter(yearAdapter);
        monthWheel.setViewAdapter(monthAdapter);

        yearList = DateUtils.getYears(1990);
        monthList = DateUtils.getMonths();

        yearAdapter.setItems(yearList);
        monthAdapter.setItems(monthList);

        yearWheel.setCurrentItem(0); //设置默认项
        monthWheel.setCurrentItem(0);


        // Seeded from the wheels, so confirming without scrolling still reports the first year and
        // month.
        selectedYear = yearList.get(yearWheel.getCurrentItem());
        selectedMonth = monthList.get(monthWheel.getCurrentItem());
    }

    public void setCallback(NoOpCallback callback) {
        this.callback = callback;

    }

    public void setDescription(CharSequence description) {
        this.descriptionView.setText(description);
    }

    public void setUseCurrentDate(boolean useCurrentDate) {
        this.useCurrentDate = useCurrentDate;
        int yearIndex = 0, monthIndex = 0;
        if (this.useCurrentDate) {
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3, which indexOfValue matches
            // as "03".
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            yearIndex = indexOfValue(yearList, currentYear);
            monthIndex = indexOfValue(monthList, currentMonth);
        }

        yearWheel.setCurrentItem(yearIndex); //设置默认项
        monthWheel.setCurrentItem(monthIndex);

        // Read back here rather than left to the wheel listeners, which write these fields only in
        // onScrollingFinished.
        selectedYear = yearList.get(yearWheel.getCurrentItem());
        selectedMonth = monthList.get(monthWheel.getCurrentItem());
    }

    @Override
    public void show() {
        // The guard stops a second show() call from re-applying the window attributes while the
        // dialog is visible.
        if (!isShowing()) {
            super.show();
            // The width is applied after super.show() and stretches the dialog window to element 0
            // of ScreenUtils.getScreenSize.
            Integer[] screenSizes = ScreenUtils.getScreenSize(this.getContext());
            WindowManager.LayoutParams attr = this.getWindow().getAttributes();
            attr.width = screenSizes[0];

            this.getWindow().setAttributes(attr);
        }
    }

}
