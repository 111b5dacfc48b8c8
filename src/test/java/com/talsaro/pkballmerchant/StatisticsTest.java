/*
 * Drives the statistics tab and the month-order screen through Robolectric and checks their rows
 * against expectations rebuilt from COUNTED, whose dates are offsets from today. Helpers turn
 * offsets into formatted dates, read a ListView's rows through its adapter, drag the date wheels
 * with synthetic touch events and pick a month before searching. Each test starts from
 * TestSupport's fresh seed and login state. Several tests edit seed rows through LocalTables'
 * private find before any screen loads. The last test builds one adapter row directly to check how
 * order slots are formatted.
 */
package com.talsaro.pkballmerchant;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talsaro.pkballmerchant.activity.MonthOrderActivity;
import com.talsaro.pkballmerchant.adapter.MonthOrderAdapter;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.support.view.MultiStateView;
import com.talsaro.pkballmerchant.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cn.bmob.v3.LocalTables;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.listener.UpdateListener;
import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Expected values are computed from today's date. Near a month or year boundary the same seed
 * orders therefore fall into different rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends TestSupport {

    /** The seed's orders that count (state 1, orderStatus 1): createdAt day, price, paymentState. */
    private static final int[][] COUNTED = {{-45, 600, 1}, {-45, 120, 1}, {-38, 600, 0}, {-33, 120, 1},
            {-20, 400, 1}, {-20, 120, 1}, {-12, 300, 0}, {-5, 80, 1}, {-1, 400, 0}};

    /**
     * Adds offset days to now in the default time zone and formats the result. For example, offset
     * -1 with "yyyy-MM" gives last month on the first day of a month.
     */
    private static String day(int offset, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** The seed's rows from the first to the last month ("yyyy-MM"): key, then count and sum. */
    private static List<String> expected(String from, String to, String keyPattern, boolean byPayment) {
        // A TreeMap sorts the keys as strings. This matches date order because every key pattern
        // begins with the year, then the zero-padded month.
        Map<String, int[]> rows = new TreeMap<>();
        for (int[] o : COUNTED) {
            String month = day(o[0], "yyyy-MM");
            // String comparison is enough because the month, from and to are all "yyyy-MM".
            if (month.compareTo(from) < 0 || month.compareTo(to) > 0) continue;
            // The key holds exactly one space: either the single trailing space or the space
            // before the payment word. The replace on the next lines uses it to insert the count.
            String key = day(o[0], keyPattern) + (byPayment ? (o[2] == 1 ? " 已打款" : " 未打款") : " ");
            int[] row = rows.computeIfAbsent(key, k -> new int[2]);
            row[0]++;
            row[1] += o[1];
        }
        List<String> list = new ArrayList<>();
        // For example, a month key "2026年03月 " with orders of 120 and 400 becomes "2026年03月 2订单
        // ￥520". A payment key "2026-03-10 未打款" with one order becomes "2026-03-10 1订单 未打款".
        for (Map.Entry<String, int[]> e : rows.entrySet())
            list.add(e.getKey().replace(" ", " " + e.getValue()[0] + "订单 ") + (byPayment ? "" : "￥" + e.getValue()[1]));
        return list;
    }

    /**
     * The id must name a TextView inside the row, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The texts of the list's rows (as its adapter makes them) that hold the given views. */
    private static List<String> shown(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Passing a null convertView inflates a fresh row for each position, so rows scrolled
            // out of view are read too.
            View row = list.getAdapter().getView(i, null, list);
            // Rows of a layout without the first id are skipped. This lets one list yield only day
            // rows or only order rows, depending on the ids passed.
            if (row.findViewById(ids[0]) == null) continue;
            StringBuilder s = new StringBuilder();
            // The texts are joined with single spaces, with no leading space before the first one.
            for (int id : ids) s.append(s.length() == 0 ? "" : " ").append(text(row, id));
            rows.add(s.toString());
        }
        return rows;
    }

    private static List<String> statistics(MainActivity main) {
        return shown((ListView) main.findViewById(R.id.lv_statistical), R.id.tv_item_statistical_date,
                R.id.tv_item_statistical_number, R.id.tv_item_statistical_money);
    }

    /** Drags the wheel until the given item is in its middle, holding still before letting go. */
    private static void drag(WheelView wheel, int item) {
        // y is the wheel's middle. The target moves up one item height, taken from the first
        // child, for each item forward. For example, going from item 0 to item 3 with 40-pixel
        // items in a 200-pixel wheel moves from 100 to -20.
        float y = wheel.getHeight() / 2f, to = y - (item - wheel.getCurrentItem()) * wheel.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, actions[i], 10, i == 0 ? y : to, 0));
    }

    /** Taps the date label, turns the wheels to the month day(offset) falls in and confirms. */
    private static void pick(MainActivity main, int labelId, int offset) {
        main.findViewById(labelId).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel with the month id holds years counted from 1990, so the index is the year
        // minus 1990. For example, 2026 is item 36.
        drag((WheelView) dialog.findViewById(R.id.id_wheelview_month), Integer.parseInt(day(offset, "yyyy")) - 1990);
        // The wheel with the day id holds the months, counted from zero, so the index is the month
        // minus 1.
        drag((WheelView) dialog.findViewById(R.id.id_wheelview_day), Integer.parseInt(day(offset, "MM")) - 1);
        dialog.findViewById(R.id.id_select_confirm).performClick();
        // Lets the confirm click's update of the date label take effect before the next step reads
        // it.
        idle();
    }

    private static MainActivity openStatistics() {
        MainActivity main = loginToMain();
        // Switches to the statistics tab. The idle that follows lets its first load arrive.
        main.findViewById(R.id.tv_main_tab_statistical).performClick();
        idle();
        return main;
    }

    /** Picks the month of day -12 (it always holds paid and unpaid days) as start and end, and searches. */
    private static String searchMonth(MainActivity main) {
        pick(main, R.id.tv_date_start, -12);
        // Start and end are the same month, so the search covers that single month.
        pick(main, R.id.tv_date_end, -12);
        main.findViewById(R.id.rl_statistical_search_search).performClick();
        idle();
        return day(-12, "yyyy-MM");
    }

    @Test
    public void statisticsShowTheChosenMonths() {
        MainActivity main = openStatistics();
        String year = day(0, "yyyy");
        // Before any search, the tab shows every month of the current year, January to December.
        assertEquals(expected(year + "-01", year + "-12", "yyyy年MM月", false), statistics(main));
        String month = searchMonth(main);
        assertEquals(month + " " + month, ((TextView) main.findViewById(R.id.tv_date_start)).getText() + " "
                + ((TextView) main.findViewById(R.id.tv_date_end)).getText());
        assertEquals(expected(month, month, "yyyy年MM月", false), statistics(main));
    }

    @Test
    public void defaultRangeKeepsTheYearsLastDay() throws Exception {
        // order11 (the seed's day -1 order: 400, counted) is moved to 31 December at 10:00.
        Method find = LocalTables.class.getDeclaredMethod("find", String.class, String.class);
        // find is private and static, so it is invoked on null after setAccessible.
        find.setAccessible(true);
        String year = day(0, "yyyy");
        ((JsonObject) find.invoke(null, "UserSiteOrder", "order11")).addProperty("createdAt", year + "-12-31 10:00:00");
        // The count starts at 1 and the sum at 400 for the moved order. Other counted orders are
        // added only if they already fall in this year's December; the -1 entry is skipped because
        // it was moved. If today is in March, the expected row is "…年12月 1订单 ￥400".
        int count = 1, sum = 400;
        for (int[] o : COUNTED)
            if (o[0] != -1 && day(o[0], "yyyy-MM").equals(year + "-12")) {
                count++;
                sum += o[1];
            }
        // The login inside openStatistics happens after the edit, so the first load already sees
        // the new date.
        assertTrue(statistics(openStatistics()).contains(year + "年12月 " + count + "订单 ￥" + sum));
    }

    @Test
    public void rowOpensTheMonthsPaidAndUnpaidDays() {
        MainActivity main = openStatistics();
        String m = searchMonth(main);
        ListView list = (ListView) main.findViewById(R.id.lv_statistical);
        list.performItemClick(list.getChildAt(1), 1, 0);
        // Reads the intent that the row click started and builds that month screen from it.
        MonthOrderActivity month = startedFrom(main, MonthOrderActivity.class);
        ListView days = (ListView) month.findViewById(R.id.elv_monthorder);
        List<String> groups = expected(m, m, "yyyy-MM-dd", true);
        assertEquals(groups, shown(days, R.id.tv_item_month_date, R.id.tv_item_month_number, R.id.tv_item_month_state));

        // COUNTED holds one unpaid order of 300 on day -12, so this group exists in the month
        // searchSeconds picked.
        int unpaid = groups.indexOf(day(-12, "yyyy-MM-dd") + " 1订单 未打款");
        // Clicking the day group expands it. After idle, shown() reads the order rows, which hold
        // the order-detail ids.
        days.performItemClick(days.getChildAt(unpaid), unpaid, 0);
        idle();
        // The row shows the order's playing day (day -10), which differs from the creation day
        // (-12) that put it under this group.
        assertEquals(Arrays.asList("客户：13911112222 足球场2号场 " + day(-10, "MM-dd") + "  19:00-20:00 ￥300.0"),
                shown(days, R.id.tv_item_month_order_name, R.id.tv_item_month_order_name_a,
                        R.id.tv_item_month_order_date_a, R.id.tv_item_month_order_money));
    }

    @Test
    public void pullRefreshesTheRows() {
        MainActivity main = openStatistics();
        // Only the orderStatus column set through setValue is written, so the rest of order13
        // stays as seeded.
        UserSiteOrder confirm = new UserSiteOrder();
        confirm.setValue("orderStatus", 1);
        confirm.update(main, "order13", new UpdateListener() {
            public void onSuccess() {
            }

            public void onFailure(int code, String msg) {
            }
        });
        // The count starts at 1 with 600 for order13, which this expectation places in the current
        // month. The counted orders of this month are then added.
        int count = 1, sum = 600;
        for (int[] o : COUNTED)
            if (day(o[0], "yyyy-MM").equals(day(0, "yyyy-MM"))) {
                count++;
                sum += o[1];
            }
        String row = day(0, "yyyy年MM月") + " " + count + "订单 ￥" + sum;
        // The list has not reloaded yet, so the new total must not be shown.
        assertFalse(statistics(main).contains(row));
        ListView list = (ListView) main.findViewById(R.id.lv_statistical);
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100 * i, actions[i], 10, i == 0 ? 5 : 1000, 0));
        // Runs the queued update of order13 as well as the reload's query.
        idle();
        assertTrue(statistics(main).contains(row));
    }

    @Test
    public void failureShowsErrorViewWhoseRetryLoadsAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthOrderActivity.class)
                .putExtra("date", DateUtils.parseDate(day(-12, "yyyy-MM-dd")));
        MonthOrderActivity month = Robolectric.buildActivity(MonthOrderActivity.class, intent).setup().get();
        // Nobody has logged in, so the load fails and the error view shows.
        idle();
        // Nobody has logged in, so there is no stadium to ask for.
        MultiStateView state = (MultiStateView) month.findViewById(R.id.multiStateView_monthorder);
        assertEquals(View.VISIBLE, state.getView(1).getVisibility());
        // Logging in now gives the same month screen an owner and a stadium for its retry.
        login("13800138000", "123456");
        state.getView(1).findViewById(R.id.retry).performClick();
        idle();
        // After the retry the content view shows, and the day groups match the seed.
        assertEquals(View.VISIBLE, state.getView(0).getVisibility());
        String m = day(-12, "yyyy-MM");
        assertEquals(expected(m, m, "yyyy-MM-dd", true), shown((ListView) month.findViewById(R.id.elv_monthorder),
                R.id.tv_item_month_date, R.id.tv_item_month_number, R.id.tv_item_month_state));
    }

    @Test
    public void monthScreenWithoutItsMonthCloses() {
        // Without a "date" extra the screen finishes during setup and shows a toast.
        MonthOrderActivity month = Robolectric.buildActivity(MonthOrderActivity.class).setup().get();
        assertTrue(month.isFinishing());
        assertEquals("数据异常,请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dayWithoutPaymentStateEndsTheLoadInTheErrorView() throws Exception {
        // order09 is the seed's counted order of day -12.
        Method find = LocalTables.class.getDeclaredMethod("find", String.class, String.class);
        find.setAccessible(true);
        ((JsonObject) find.invoke(null, "UserSiteOrder", "order09")).remove("paymentState");
        // The login screen returned by login() serves as the intent's context.
        Intent intent = new Intent(login("13800138000", "123456"), MonthOrderActivity.class)
                .putExtra("date", DateUtils.parseDate(day(-12, "yyyy-MM-dd")));
        MonthOrderActivity month = Robolectric.buildActivity(MonthOrderActivity.class, intent).setup().get();
        idle();
        MultiStateView state = (MultiStateView) month.findViewById(R.id.multiStateView_monthorder);
        assertEquals(View.VISIBLE, state.getView(1).getVisibility());
        // No dialog may be left open once the load has ended in the error view.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void emptyMonthShowsEmptyState() {
        Intent intent = new Intent(login("13800138000", "123456"), MonthOrderActivity.class)
                .putExtra("date", DateUtils.parseDate("2000-01-01"));
        MonthOrderActivity month = Robolectric.buildActivity(MonthOrderActivity.class, intent).setup().get();
        idle();
        MultiStateView state = (MultiStateView) month.findViewById(R.id.multiStateView_monthorder);
        assertEquals(View.VISIBLE, state.getView(2).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void slotsShowAsZeroPaddedHourRange() {
        // Gson's lenient parsing accepts the unquoted names and single quotes. Hours 9 and 10
        // belong to one site; hour 8 belongs to another.
        UserSiteOrder order = new Gson().fromJson("{price: 80, siteSellContent: ["
                + "{name: '3号场', charge: [{price: 40.5, time: 9}, {price: 40, time: 10}]},"
                + "{name: '4号场', charge: [{price: 40, time: 8}]}]}", UserSiteOrder.class);
        order.setOrderTime(new BmobDate(DateUtils.parseDate("2026-03-04")));
        SiteOrderRecord day = new SiteOrderRecord();
        day.setSiteOrders(Arrays.asList(order));
        Context context = RuntimeEnvironment.getApplication();
        View row = new MonthOrderAdapter(context, Arrays.asList(day), R.layout.item_month, R.layout.item_month_order_detail)
                .getChildView(0, 0, true, null, new FrameLayout(context));
        // Hours 9 and 10 merge into 09:00-11:00, ending one hour after the last slot. The money
        // shows the order price of 80, not the slot sum of 80.5. The date comes from orderTime.
        assertEquals("球场3号场 03-04  09:00-11:00 ￥80", text(row, R.id.tv_item_month_order_name_a) + " "
                + text(row, R.id.tv_item_month_order_date_a) + " " + text(row, R.id.tv_item_month_order_money_a));
        // The second site's single hour 8 fills the _b views as 08:00-09:00.
        assertEquals("03-04  08:00-09:00", text(row, R.id.tv_item_month_order_date_b));
    }
}
