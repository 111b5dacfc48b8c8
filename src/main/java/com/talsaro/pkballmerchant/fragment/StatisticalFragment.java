/*
 * StatisticalPageSource reads dataSource, startDate and endDate each time the RefreshHelper loads.
 * Because of that, the date picker only changes these fields, and the search button reloads the
 * list with them. The helper classes in this package read and write the package-private fields.
 * The exit button clears the stored owner and stadium and returns to login.
 */
package com.talsaro.pkballmerchant.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.activity.LoginActivity;
import com.talsaro.pkballmerchant.activity.MerchantInfoActivity;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.OrderRepository;
import com.talsaro.pkballmerchant.repository.impl.OrderRepositoryImpl;
import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.support.adapter.BaseFragment;
import com.talsaro.pkballmerchant.support.adapter.RefreshHelper;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;
import com.talsaro.pkballmerchant.support.view.MultiStateView;
import com.talsaro.pkballmerchant.support.view.RefreshListView;
import com.talsaro.pkballmerchant.support.view.TimeSelectDialog;
import com.talsaro.pkballmerchant.util.AppSettings;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.ImageLoader;
import com.talsaro.pkballmerchant.util.Logger;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.Date;

/**
 * Shows the stadium's details and monthly order statistics for a chosen month range, with logout and
 * merchant-info entry points.
 */
public class StatisticalFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onViewReady, and StatisticalPageSource calls queryMonthlyReports on it.
     */
    OrderRepository dataSource;
    private Stadium stadium;
    private TextView stadiumAddressView;
    private TextView stadiumNameView;
    private TextView stadiumTelView;
    TextView startDateView, endDateView;
    private ImageView picView;
    private MultiStateView stateView;
    RefreshListView listView;
    private TimeSelectDialog datePicker;
    private RefreshHelper<OrderRecordBase> pager;
    /**
     * True while the picker edits the start bound and false for the end. It is set before
     * showDatePicker, so the dialog's description and StatisticalDatePickerListener agree.
     */
    boolean pickingStart;
    /**
     * The range defaults to the current year's start through the year's end plus 24 hours, and the
     * picker can replace either bound.
     */
    Date startDate, endDate;

    private void loadData() {
        // Binds the state view, the list and StatisticalPageSource to the pager. It is called only
        // from onViewReady, and only when a stadium is stored.
        pager.setup((TitleBarActivity) getActivity(), stateView, listView, new StatisticalPageSource(this));
    }

    private void showDatePicker() {
        // The dialog and its listener are built once and reused, and only the description changes
        // with pickingStart.
        if (datePicker == null) {
            datePicker = new TimeSelectDialog(getActivity());
            datePicker.setCallback(new StatisticalDatePickerListener(this));
        }
        if (pickingStart)
            datePicker.setDescription(getString(R.string.str_startdate));
        else
            datePicker.setDescription(getString(R.string.str_enddate));
        datePicker.show();
    }

    /**
     * Called by StatisticalDatePickerListener after each month is picked.
     */
    void setStatText(TextView view, String text) {
        view.setTextColor(getResources().getColor(R.color.text_child));
        view.setTextSize(16.0F);
        view.setText(text);
    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_statistical, null);
        stadiumNameView = ((TextView) rootView.findViewById(R.id.tv_stadium_name));
        stadiumTelView = ((TextView) rootView.findViewById(R.id.tv_stadium_tel));
        stadiumAddressView = ((TextView) rootView.findViewById(R.id.tv_stadium_address));
        startDateView = ((TextView) rootView.findViewById(R.id.tv_date_start));
        endDateView = ((TextView) rootView.findViewById(R.id.tv_date_end));
        picView = ((ImageView) rootView.findViewById(R.id.iv_pic));
        stateView = ((MultiStateView) rootView.findViewById(R.id.multiStateView_statistical));
        listView = ((RefreshListView) rootView.findViewById(R.id.lv_statistical));
        return rootView;
    }

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        rootView.findViewById(R.id.rl_statistical_search).setOnClickListener(this);
        rootView.findViewById(R.id.btn_exit).setOnClickListener(this);
        rootView.findViewById(R.id.rl_statistical_search_search).setOnClickListener(this);
        rootView.findViewById(R.id.rl_statistical_merchantinfo).setOnClickListener(this);
        startDateView.setOnClickListener(this);
        endDateView.setOnClickListener(this);
        listView.setOnItemClickListener(new StatisticalItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_statistical_merchantinfo:
                UiHelper.startActivityWithAnimation(getActivity(), new Intent(getActivity(), MerchantInfoActivity.class));
                break;
            case R.id.btn_exit:
                // Logout clears the owner in App and the saved stadium and owner before opening
                // LoginActivity and finishing this activity.
                App.setOwner(null);
                AppSettings.saveStadium(getActivity(), null);
                AppSettings.saveOwner(getActivity(), null);
                UiHelper.startActivityWithAnimation(getActivity(), new Intent(getActivity(), LoginActivity.class));
                UiHelper.finishWithAnimation(getActivity());
                break;
            case R.id.tv_date_start:
                pickingStart = true;
                showDatePicker();
                break;
            case R.id.tv_date_end:
                pickingStart = false;
                showDatePicker();
                break;
            case R.id.rl_statistical_search_search:
                // Only logs the range, and the refresh picks up the current startDate and endDate
                // through StatisticalPageSource.
                Logger.debug("Search : " + DateUtils.formatDateTime(startDate) + "    -    " + DateUtils.formatDateTime(endDate));
                pager.refresh(true);
                break;
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Every load refreshes the list for the current range.
        pager.refresh(true);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The pager must exist before loadData. Stadium views are filled only when App holds a
        // stadium, and without one loadData and the empty-state setup do not run.
        dataSource = new OrderRepositoryImpl();
        pager = new RefreshHelper();
        pager.setLoadMoreEnabled(false);
        startDate = DateUtils.getCurrentYearStart();
        endDate = DateUtils.addHours(DateUtils.getCurrentYearEnd(), 24);
        stadium = App.getStadium();
        if (stadium != null) {
            stadiumNameView.setText(stadium.getName());
            stadiumTelView.setText(stadium.getTel());
            stadiumAddressView.setText(stadium.getAddress());
            ImageLoader.display(stadium.getAvatar(), R.mipmap.ic_launcher, picView);
            loadData();
            ((TextView) stateView.getView(2).findViewById(R.id.tv_empty_info)).setText("没有查询到相关订单~");
            // The state view at index 2, which holds tv_empty_info, gets a no-matching-orders
            // message. Its retry button and that of index 1 are hidden.
            stateView.getView(2).findViewById(R.id.retry).setVisibility(View.GONE);
            stateView.getView(1).findViewById(R.id.retry).setVisibility(View.GONE);
            listView.setAutoHide(true);
        }
    }
}
