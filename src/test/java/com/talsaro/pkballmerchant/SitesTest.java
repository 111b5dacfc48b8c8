/*
 * Tests drive the site tab only through its views. cell() finds a body cell by the row and column
 * Bundle set as its layout's tag, and colour() reads that layout's ColorDrawable to tell free,
 * picked, sold and locked cells apart. Every action helper ends with idle(), so server answers and
 * table reloads land before the assertions. The last two tests exercise SiteGrid and DateUtils
 * directly, without the UI.
 */
package com.talsaro.pkballmerchant;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSite;
import com.talsaro.pkballmerchant.model.order.SiteGrid;
import com.talsaro.pkballmerchant.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The site tab: the chosen day's and ball's table of booked, locked and free cells, and locking
 * free cells through the lock panel. Seed: football (1号场, 2号场) and badminton (1号场..4号场),
 * 13 hourly slots from 9:00; today football 1号场 is booked at 19:00 and 20:00 (￥300) and
 * 2号场 locked at 10:00; tomorrow football 2号场 is booked at 18:00 and 19:00.
 */
@RunWith(RobolectricTestRunner.class)
public class SitesTest extends TestSupport {

    /**
     * Full ARGB values with alpha 0xFF, because ColorDrawable.getColor returns the alpha too.
     */
    static final int FREE = 0xFF4CAF50, PICKED = 0xFFFF9800, SOLD = 0xFFE84C3D, LOCKED = 0xFF757575;

    /**
     * Set by openSites, which every UI test calls first; all view lookups go through it.
     */
    MainActivity main;

    /** Logs in and opens the site tab. */
    void openSites() {
        main = loginToMain();
        main.findViewById(R.id.tv_main_tab_sites).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    <T extends View> T view(int id) {
        return (T) main.findViewById(id);
    }

    /** The body cell's layout (the view a user taps) at row, column of the table. */
    View cell(int row, int col) {
        // Body cells carry a Bundle tag, while headers and other labels carry none. A cell that
        // isn't found fails with its coordinates.
        ViewGroup table = this.<ViewGroup>view(R.id.tfh_sitemanage_sites);
        for (int i = 0; i < table.getChildCount(); i++) {
            View layout = table.getChildAt(i).findViewById(R.id.rl_item_tfh_layout);
            Object tag = layout.getTag();
            if (tag instanceof Bundle && ((Bundle) tag).getInt("row") == row && ((Bundle) tag).getInt("column") == col)
                return layout;
        }
        throw new AssertionError("no cell " + row + "," + col);
    }

    int colour(int row, int col) {
        // The cast assumes the background is a ColorDrawable; any other background fails the test
        // with ClassCastException.
        return ((ColorDrawable) cell(row, col).getBackground()).getColor();
    }

    String price(int row, int col) {
        return ((TextView) cell(row, col).findViewById(R.id.tv_item_tfh_price)).getText().toString();
    }

    /** The table's column headers (site names), left to right. */
    List<String> headers() {
        ViewGroup table = this.<ViewGroup>view(R.id.tfh_sitemanage_sites);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            View layout = table.getChildAt(i).findViewById(R.id.rl_item_tfh_layout);
            String text = ((TextView) layout.findViewById(R.id.tv_item_tfh_price)).getText().toString();
            // Headers are the untagged cells whose text ends with "场", which leaves out other
            // untagged labels such as times.
            if (layout.getTag() == null && text.endsWith("场"))
                names.add(text);
        }
        return names;
    }

    /** The lock panel's records as "time site", or null when the panel is hidden. */
    List<String> panel() {
        // null stands for a hidden panel, which sets it apart from a shown but empty list.
        if (this.<View>view(R.id.fl_main_lock).getVisibility() != View.VISIBLE)
            return null;
        ViewGroup list = this.<ViewGroup>view(R.id.rv_sites_lock);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_sites_lock_time)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.tv_item_sites_lock_name)).getText());
        return rows;
    }

    void tap(int row, int col) {
        cell(row, col).performClick();
        idle();
    }

    void chooseDay(int day) {
        this.<ViewGroup>view(R.id.rv_sitemanage_date).getChildAt(day).performClick();
        idle();
    }

    void chooseBall(String name) {
        ViewGroup tabs = this.<ViewGroup>view(R.id.ll_sitemanage_balls);
        // Every tab whose text equals the name is clicked.
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (name.contentEquals(((TextView) tabs.getChildAt(i)).getText()))
                tabs.getChildAt(i).performClick();
        idle();
    }

    @Test
    public void tableShowsChosenDayAndBall() {
        openSites();
        assertEquals(asList("1号场", "2号场"), headers());
        // Row r is the slot at hour 9 + r, so rows 10 and 11 are today's 19:00 and 20:00 bookings
        // of 1号场, and row 1 is the 10:00 lock of 2号场.
        assertEquals(SOLD, colour(10, 0));
        assertEquals("￥300", price(10, 0));
        assertEquals(SOLD, colour(11, 0));
        assertEquals(LOCKED, colour(1, 1));
        assertEquals(FREE, colour(9, 1));
        assertEquals("", price(9, 1));

        // Tomorrow, rows 9 and 10 are the 18:00 and 19:00 bookings of 2号场, and today's cells are
        // free.
        chooseDay(1);
        assertEquals(FREE, colour(10, 0));
        assertEquals(FREE, colour(1, 1));
        assertEquals(SOLD, colour(9, 1));
        assertEquals(SOLD, colour(10, 1));

        chooseBall("羽毛球");
        assertEquals(asList("1号场", "2号场", "3号场", "4号场"), headers());
        assertEquals(LOCKED, colour(5, 3));
        assertEquals("", price(5, 3));
        assertEquals(SOLD, colour(10, 1));
        assertEquals("￥60", price(10, 1));
    }

    @Test
    public void pickedCellsAreLockedOnConfirm() {
        openSites();
        tap(0, 0);
        tap(3, 1);
        assertEquals(PICKED, colour(0, 0));
        assertEquals(asList("09:00-10:00 1号场", "12:00-13:00 2号场"), panel());

        // Tapping a picked cell again frees it and drops its record from the panel.
        tap(0, 0);
        assertEquals(FREE, colour(0, 0));
        assertEquals(asList("12:00-13:00 2号场"), panel());

        // Row 12 is 21:00, the last of the 13 slots. Confirming stores the two remaining picks as
        // locks and hides the panel.
        tap(12, 0);
        this.<View>view(R.id.btn_sites_lock_yes).performClick();
        idle();
        assertEquals("场馆锁定成功", ShadowToast.getTextOfLatestToast());
        assertNull(panel());
        // Another day and back: the server's records now hold the two locks.
        chooseDay(2);
        chooseDay(0);
        assertEquals(LOCKED, colour(3, 1));
        assertEquals(LOCKED, colour(12, 0));
        assertEquals(FREE, colour(0, 0));
        assertEquals(SOLD, colour(10, 0));
    }

    @Test
    public void cancelFreesAllPickedCells() {
        openSites();
        tap(0, 0);
        tap(5, 1);
        // Cancel hides the panel and frees the picks without storing anything.
        this.<View>view(R.id.btn_sites_lock_no).performClick();
        idle();
        assertNull(panel());
        assertEquals(FREE, colour(0, 0));
        assertEquals(FREE, colour(5, 1));
        // Nothing was stored: a reload shows them free too.
        chooseDay(1);
        chooseDay(0);
        assertEquals(FREE, colour(0, 0));
        assertEquals(FREE, colour(5, 1));
    }

    @Test
    public void atMostFiftyCellsArePickedAtOnce() {
        openSites();
        chooseBall("羽毛球");
        chooseDay(2);
        // 13 rows by 4 columns give 52 cells. The test clicks the 51 cells with row * 4 + col <
        // 51, row by row. The last click is (12, 2), at index 50, and it is refused; (12, 1), at
        // index 49, is the 50th pick.
        for (int row = 0; row < 13; row++)
            for (int col = 0; col < 4; col++)
                if (row * 4 + col < 51)
                    cell(row, col).performClick();
        idle();
        assertEquals("单次最多可锁定50场地", ShadowToast.getTextOfLatestToast());
        // The adapter's item count covers every record, not just the rows on screen.
        assertEquals(50, this.<RecyclerView>view(R.id.rv_sites_lock).getAdapter().getItemCount());
        assertEquals(PICKED, colour(12, 1));
        assertEquals(FREE, colour(12, 2));
    }

    @Test
    public void bookedAndLockedCellsAreNotPicked() {
        openSites();
        // Booked and locked cells give a toast, show no panel and keep their colour.
        tap(10, 0);
        assertEquals("已预定", ShadowToast.getTextOfLatestToast());
        tap(1, 1);
        assertEquals("已锁定", ShadowToast.getTextOfLatestToast());
        assertNull(panel());
        assertEquals(SOLD, colour(10, 0));
        assertEquals(LOCKED, colour(1, 1));
    }

    // Rules: the grid of one ball's sites, and the coming days.

    @Test
    public void resetClearsTheGridOfAOneSiteBall() {
        SiteGrid grid = new SiteGrid();
        // The site has two charge slots, so (1, 0) is a valid cell; resetGrid puts it back to 0.
        grid.setSites(asList(new Gson().fromJson("{charge: [{time: 9}, {time: 10}]}", StadiumBallSite.class)));
        grid.setCell(1, 0, 2);
        grid.resetGrid();
        assertEquals(0, grid.getCell(1, 0));
    }

    @Test
    public void collectedDaysAreTodayAndTheDaysAfter() {
        ArrayList<Date> dates = new ArrayList<>();
        // With these arguments, the first collected date is today and the last is tomorrow. Only
        // the yyyy-MM-dd day is compared, so the time of day plays no part.
        DateUtils.buildNextDays(2, dates, 1);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        assertEquals(format.format(day.getTime()), format.format(dates.get(0)));
        day.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(format.format(day.getTime()), format.format(dates.get(dates.size() - 1)));
    }
}
