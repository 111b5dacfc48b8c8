/*
 * Builds the main screen from the TitleBarActivity hooks: onCreate registers the finish receiver,
 * starts the ball query and sets the content; onBeforeContent finds the tab views, onLayoutReady
 * adds or restores the fragments, and onAfterContent wires clicks and opens the first list.
 * selectTab needs both the views and the fragments, so it runs only from onAfterContent and
 * clicks. Every tab switch goes through selectTab, which shows one of five content fragments and
 * hides the rest. The lock panel's visibility depends on both the current tab and lockShown, which
 * the site fragment changes through showSiteLock.
 */
package com.talsaro.pkballmerchant;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.talsaro.pkballmerchant.fragment.OrderListFragment;
import com.talsaro.pkballmerchant.fragment.SiteLockFragment;
import com.talsaro.pkballmerchant.fragment.SiteManageFragment;
import com.talsaro.pkballmerchant.fragment.StatisticalFragment;
import com.talsaro.pkballmerchant.model.entity.SiteSellRecord;
import com.talsaro.pkballmerchant.support.BmobDataService;
import com.talsaro.pkballmerchant.support.TitleBarView;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.util.CacheManager;

/**
 * The main screen: a tab bar switching between the order lists (new, processed, paid), site
 * management and statistics, and the lock panel below the site screen.
 */
public class MainActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Indexed by the main tab number: 0 orders, 1 sites, 2 statistics.
     */
    private static final String[] TITLES = {"订单管理", "场地管理", "统计"};

    /**
     * Index is the order state given to newInstance, so orderFragments[2] lists paid orders.
     */
    OrderListFragment[] orderFragments = new OrderListFragment[3];
    /**
     * Package-visible because SiteLockClickListener calls lockSites and cancelLock on it.
     */
    SiteManageFragment siteFragment;
    private StatisticalFragment statisticalFragment;
    private SiteLockFragment lockFragment;

    private View orderTabsLayout;
    private View lockLayout;
    private TextView[] tabViews;
    private TextView[] orderTabViews;
    /**
     * Remembered so that coming back to the orders tab from sites or statistics shows the same
     * list as before.
     */
    private int currentOrderTab;
    /**
     * Whether the lock panel holds picked cells; it shows only on the site tab.
     */
    private boolean lockShown;
    /**
     * Kept so onDestroy can unregister the same instance.
     */
    private BroadcastReceiver finishReceiver;

    /**
     * Shows the lock panel and adds (add) or removes the record in it, or hides the panel and
     * empties it.
     */
    public void showSiteLock(boolean show, boolean add, SiteSellRecord record) {
        lockShown = show;
        // The tab is not checked here because the caller is the site fragment; selectTab later
        // applies the site-tab condition itself.
        lockLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        lockFragment.updateRecords(add, show ? record : null);
    }

    /**
     * Shows the tab's fragment (for the order tab, the order list of orderTab) and hides the rest.
     */
    private void selectTab(int tab, int orderTab) {
        currentOrderTab = orderTab;
        // For example, selectTab(0, 2) shows orderFragments[2], and selectTab(2, 1) shows
        // statisticalFragment while still recording 1 as the order tab.
        Fragment shown = tab == 0 ? orderFragments[orderTab] : tab == 1 ? siteFragment : statisticalFragment;
        Fragment[] fragments = {orderFragments[0], orderFragments[1], orderFragments[2], siteFragment, statisticalFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            // Compared by reference, so exactly one of the five is shown.
            if (fragment == shown)
                transaction.show(fragment);
            else
                transaction.hide(fragment);
        }
        transaction.commit();
        for (int i = 0; i < tabViews.length; i++)
            tabViews[i].setTextColor(getResources().getColor(i == tab ? R.color.themecolor : R.color.text_title));
        // The order row is recoloured even off the orders tab, so it is already correct when that
        // row becomes visible again.
        for (int i = 0; i < orderTabViews.length; i++)
            orderTabViews[i].setTextColor(getResources().getColor(i == orderTab ? R.color.themecolor : R.color.text_title));
        orderTabsLayout.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        // With picked cells, a switch to statistics hides the panel but leaves lockShown true, so
        // returning to the site tab brings it back.
        lockLayout.setVisibility(tab == 1 && lockShown ? View.VISIBLE : View.GONE);
        initTitleView(new TitleBarView().initWithTitle(this, false, TITLES[tab]));
    }

    /**
     * A fragment restored with the activity is reused; otherwise the new one is added.
     */
    private Fragment addFragment(FragmentTransaction transaction, int containerId, String tag, Fragment fragment) {
        // After the activity is recreated, the fragment manager already holds fragments under
        // these tags; without this lookup a second set would be added to the same containers.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        if (restored != null)
            return restored;
        // This takes effect only when the caller commits the shared transaction.
        transaction.add(containerId, fragment, tag);
        return fragment;
    }

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        orderTabsLayout = findView(R.id.ll_main_order_tabs);
        lockLayout = findView(R.id.fl_main_lock);
        tabViews = new TextView[]{(TextView) findView(R.id.tv_main_tab_orders), (TextView) findView(R.id.tv_main_tab_sites),
                (TextView) findView(R.id.tv_main_tab_statistical)};
        orderTabViews = new TextView[]{(TextView) findView(R.id.tv_main_order_new), (TextView) findView(R.id.tv_main_order_processed),
                (TextView) findView(R.id.tv_main_order_paid)};
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < orderFragments.length; i++)
            orderFragments[i] = (OrderListFragment) addFragment(transaction, R.id.fl_main_content, "orders" + i, OrderListFragment.newInstance(i));
        siteFragment = (SiteManageFragment) addFragment(transaction, R.id.fl_main_content, "sites", new SiteManageFragment());
        statisticalFragment = (StatisticalFragment) addFragment(transaction, R.id.fl_main_content, "statistical", new StatisticalFragment());
        lockFragment = (SiteLockFragment) addFragment(transaction, R.id.fl_main_lock, "lock", new SiteLockFragment());
        transaction.commit();
        // This is set on whichever instance addFragment returned, so a restored lock fragment gets
        // the listener too.
        lockFragment.setLockListener(new SiteLockClickListener(this));
    }

    @Override
    protected void onAfterContent() {
        super.onAfterContent();
        for (TextView tabView : tabViews)
            tabView.setOnClickListener(this);
        for (TextView orderTabView : orderTabViews)
            orderTabView.setOnClickListener(this);
        selectTab(0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_tab_orders:
                // Main tab buttons keep the remembered order list, while the three order buttons
                // below always switch to tab 0.
                selectTab(0, currentOrderTab);
                break;
            case R.id.tv_main_tab_sites:
                selectTab(1, currentOrderTab);
                break;
            case R.id.tv_main_tab_statistical:
                selectTab(2, currentOrderTab);
                break;
            case R.id.tv_main_order_new:
                selectTab(0, 0);
                break;
            case R.id.tv_main_order_processed:
                selectTab(0, 1);
                break;
            case R.id.tv_main_order_paid:
                selectTab(0, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closed by the "finish" broadcast, which the password screen sends before going back to
        // login.
        finishReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter("finish");
        // RECEIVER_NOT_EXPORTED, available from Android 13, keeps broadcasts from other apps away;
        // older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(finishReceiver, filter);
        // Order rows and the merchant info name balls from the ball cache, so it is filled first.
        if (CacheManager.getInstance(this).getBallCount() == 0)
            BmobDataService.instance.queryBalls(this, new BallCacheListener(this));
        // The starting title is TITLES[0], which matches the selectTab(0, 0) call made later in
        // onAfterContent.
        setContent(new TitleBarView().initWithTitle(this, false, TITLES[0]), R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; leaving it registered would leak the receiver
        // and the activity it holds.
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
