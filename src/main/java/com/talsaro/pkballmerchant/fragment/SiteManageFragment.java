package com.talsaro.pkballmerchant.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.datatype.BmobDate;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.talsaro.greendao.BallCache;
import com.talsaro.pkballmerchant.MainActivity;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.adapter.DateAdapter;
import com.talsaro.pkballmerchant.adapter.SiteTableAdapter;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSiteTime;
import com.talsaro.pkballmerchant.model.order.SiteGrid;
import com.talsaro.pkballmerchant.repository.BallRepository;
import com.talsaro.pkballmerchant.repository.impl.BallRepositoryImpl;
import com.talsaro.pkballmerchant.support.BmobDataService;
import com.talsaro.pkballmerchant.support.adapter.BaseFragment;
import com.talsaro.pkballmerchant.support.view.ItemDivider;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.ScreenUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Site management: for one of the next seven days and one of the stadium's balls, a table of the
 * ball's sites (columns) by hourly slot (rows) showing which slots are booked or locked; free slots
 * can be picked and locked.
 */
public class SiteManageFragment extends BaseFragment {
    List<StadiumBall> balls;
    SiteGrid siteModel;
    SiteTableAdapter tableAdapter;
    TableFixHeaders table;
    DateAdapter dateAdapter;
    /**
     * Cells picked for locking, keyed "row-column".
     */
    HashMap<String, SiteSellRecord> pendingRecords = new HashMap<String, SiteSellRecord>();
    /**
     * The chosen day, as days from today, and the chosen ball's index in balls.
     */
    int dayIndex;
    int ballIndex;
    private BallRepository ballRepository;
    private RecyclerView dateView;
    private LinearLayout ballsLayout;

    /**
     * Midnight at the start of the chosen day.
     */
    private Calendar chosenDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Added after zeroing the time, and add rolls over months: day 30 of a 31-day month plus 3
        // gives day 2 of the next.
        calendar.add(Calendar.DAY_OF_MONTH, dayIndex);
        return calendar;
    }

    /**
     * One tab per ball, named from the ball cache; the chosen one in the theme colour.
     */
    private void bindBallTabs() {
        ballsLayout.removeAllViews();
        for (int i = 0; i < balls.size(); i++) {
            TextView tab = new TextView(getActivity());
            // A ball not yet in the cache gets a tab with no text, as the cache may still be
            // filling.
            BallCache ballCache = CacheManager.getInstance(getActivity()).getBallByCode(balls.get(i).getBallCode());
            if (ballCache != null)
                tab.setText(ballCache.getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(ScreenUtils.dp2px(16), 0, ScreenUtils.dp2px(16), 0);
            tab.setTextSize(15);
            tab.setTextColor(getResources().getColor(i == ballIndex ? R.color.themecolor : R.color.text_title));
            tab.setTag(i);
            tab.setOnClickListener(new BallTabClickListener(this));
            // All tabs are rebuilt on each load, so the theme colour moves to the newly chosen
            // ball.
            ballsLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Loads the chosen ball's sites; StadiumBallSiteCallback then rebuilds the table.
     */
    void loadBallSites() {
        // Modal until the sell records are in, so no day is chosen meanwhile.
        UiHelper.showLoading(getActivity());
        bindBallTabs();
        // Needs balls loaded and ballIndex within it.
        ballRepository.fetchBallSites(balls.get(ballIndex).getObjectId(), new StadiumBallSiteCallback(this));
    }

    /**
     * Clears the grid and queries the chosen day's sell records, one query per site; the last
     * SiteSellRecordQueryListener to finish redraws the table.
     */
    void loadSellRecords() {
        List<StadiumBallSite> sites = siteModel.getSites();
        // Nothing to load before the sites have arrived.
        if (sites == null)
            return;
        UiHelper.showLoading(getActivity());
        siteModel.setSites(sites);
        Calendar day = chosenDay();
        Date start = day.getTime();
        // Start is 00:00:00 and end 23:59:59 of the same day, so the next midnight is left out.
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.add(Calendar.SECOND, -1);
        Date end = day.getTime();
        // One counter per load, shared by that load's listeners; listeners from an earlier load
        // count on their own array.
        int[] counter = {0};
        for (StadiumBallSite site : sites)
            BmobDataService.instance.querySiteSellRecords(getActivity(), site.getObjectId(), start, end, new SiteSellRecordQueryListener(this, counter));
    }

    /**
     * 1-based position of the site among the table's sites, matched by objectId; 0 when absent.
     */
    int indexOfSite(StadiumBallSite site) {
        List<StadiumBallSite> sites = siteModel.getSites();
        // 0 means not found, so a found site is reported as i + 1.
        for (int i = 0; i < sites.size(); i++) {
            if (sites.get(i).getObjectId().equals(site.getObjectId()))
                return i + 1;
        }
        return 0;
    }

    /**
     * A lock record for one cell: that site, that slot's charge entry, on the chosen day at the
     * slot's hour.
     */
    SiteSellRecord createRecord(int row, int col) {
        // Here col is a 0-based index into the sites, unlike indexOfSite's result; row indexes
        // this site's own charge list.
        StadiumBallSite site = siteModel.getSites().get(col);
        StadiumBallSiteTime time = site.getCharge().get(row);
        ArrayList<StadiumBallSiteTime> charge = new ArrayList<StadiumBallSiteTime>();
        charge.add(time);
        Calendar sellTime = chosenDay();
        // The charge entry's time is the hour of day: 14 gives 14:00:00 on the chosen day.
        sellTime.set(Calendar.HOUR_OF_DAY, time.getTime());
        SiteSellRecord record = new SiteSellRecord();
        record.setStadiumBallSite(site);
        record.setCharge(charge);
        // 1 marks the record as a lock made by the merchant.
        record.setIsLock(1);
        record.setSellTime(new BmobDate(sellTime.getTime()));
        return record;
    }

    /**
     * Saves the picked cells as locked; LockCallback reloads the table and hides the lock panel.
     */
    public void lockSites() {
        UiHelper.showLoading(getActivity());
        ballRepository.saveSellRecords(pendingRecords, new LockCallback(this));
    }

    /**
     * Frees the picked cells and hides the lock panel.
     */
    public void cancelLock() {
        for (String key : pendingRecords.keySet()) {
            // Each "row-column" key is turned back into its cell, which is reset to state 0.
            String[] cell = key.split("-");
            siteModel.setCell(Integer.parseInt(cell[0]), Integer.parseInt(cell[1]), 0);
        }
        // Cleared only after the loop, since the keys are what locate the cells.
        pendingRecords.clear();
        tableAdapter.notifyDataSetChanged();
        ((MainActivity) getActivity()).showSiteLock(false, false, null);
    }

    @Override
    public View createView() {
        rootView = View.inflate(getActivity(), R.layout.fragment_sitemanage, null);
        dateView = ((RecyclerView) rootView.findViewById(R.id.rv_sitemanage_date));
        ballsLayout = ((LinearLayout) rootView.findViewById(R.id.ll_sitemanage_balls));
        table = ((TableFixHeaders) rootView.findViewById(R.id.tfh_sitemanage_sites));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dateView.setLayoutManager(layoutManager);
        dateView.addItemDecoration(new ItemDivider(getActivity()));
        return rootView;
    }

    @Override
    public void onActivityReady() {
        super.onActivityReady();
        // Relies on onViewReady having created both adapters first.
        dateAdapter.setListener(new SiteDateClickListener(this));
        tableAdapter.setListener(new SiteClickListener(this));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Each position of the date list is a dayIndex, counted from today.
        dateAdapter = new DateAdapter(DateUtils.getNextWeekDays(), DateUtils.getWeekNames());
        dateView.setAdapter(dateAdapter);
        siteModel = new SiteGrid();
        tableAdapter = new SiteTableAdapter(getActivity());
        table.setAdapter(tableAdapter);
        ballRepository = new BallRepositoryImpl();
        // StadiumBallCallback chains into loadBallSites once the balls are stored.
        ballRepository.fetchBall(App.getStadium().getObjectId(), new StadiumBallCallback(this));
    }
}
