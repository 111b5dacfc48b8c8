/*
 * Robolectric tests of the order tabs of MainActivity and of OrderDetailActivity, run against
 * seeded server orders. The helpers read rows straight from a ListView's adapter, offset past its
 * header views, so rows can be checked without laying out the list. serverStatus queries an order
 * back through BmobQuery and idle() to see what was stored. The tests cover tab contents, refusing
 * and accepting an order, the ball-type cache, a detail screen opened without its order, and how
 * the hour range of an order is shown.
 */
package com.talsaro.pkballmerchant;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talsaro.pkballmerchant.activity.OrderDetailActivity;
import com.talsaro.pkballmerchant.adapter.SiteOrderAdapter;
import com.talsaro.pkballmerchant.model.entity.MyUser;
import com.talsaro.pkballmerchant.model.entity.OneSiteOrderInfo;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSiteTime;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.util.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.listener.FindListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends TestSupport {

    /** The order list of a sub-tab: 0 new, 1 processed, 2 paid. */
    private static ListView list(MainActivity main, int tab) {
        // Fragment.getView() is null until the fragment has created its view, so this helper only
        // works once the main screen is set up.
        return (ListView) main.orderFragments[tab].getView().findViewById(R.id.lv_orders);
    }

    /** Order row i as the list builds it (the list counts its pull header first). */
    private static View row(ListView list, int i) {
        // Adapter positions count header views first: with one header, order 0 sits at position 1.
        // Passing a null convertView builds a new row on every call.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The given text of every order row in the list. */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // getCount includes header and footer views; subtracting them leaves the orders, e.g. 5 -
        // 1 - 1 = 3 rows.
        for (int i = 0; i < list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount(); i++)
            texts.add(text(row(list, i), id));
        return texts;
    }

    /** The order's orderStatus on the server. */
    private static Integer serverStatus(String objectId) {
        final List<UserSiteOrder> found = new ArrayList<>();
        BmobQuery<UserSiteOrder> query = new BmobQuery<>();
        query.addWhereEqualTo("objectId", objectId);
        // onError does nothing, so a failed query leaves found empty and found.get(0) throws
        // IndexOutOfBoundsException.
        query.findObjects(null, new FindListener<UserSiteOrder>() {
            @Override
            public void onSuccess(List<UserSiteOrder> list) {
                found.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // The answer is delivered during idle(), so found is read only after it.
        idle();
        return found.get(0).getOrderStatus();
    }

    @Test
    public void ordersShowInTheirTabsAndRefusingTakesOneOut() {
        MainActivity main = loginToMain();
        assertEquals(Arrays.asList("13922223333", "王五", "13911112222"), column(list(main, 0), R.id.tv_item_order_user));
        main.findViewById(R.id.tv_main_order_processed).performClick();
        idle();
        assertTrue(main.orderFragments[1].isVisible());
        assertEquals(Arrays.asList("足球场,1号场", "足球场,2号场", "足球场,2号场"), column(list(main, 1), R.id.tv_item_order_site));
        assertEquals(Arrays.asList("已接单", "未打款", "未打款"), column(list(main, 1), R.id.tv_item_order_state));
        main.findViewById(R.id.tv_main_order_paid).performClick();
        idle();
        assertTrue(main.orderFragments[2].isVisible());
        // The paid tab holds six orders. Row 3 is a single badminton order that spans two sites,
        // so its site text lists 2号场 and 3号场.
        assertEquals(Arrays.asList("￥80", "￥120", "￥400", "￥120", "￥120", "￥600"), column(list(main, 2), R.id.tv_item_order_money));
        assertEquals("羽毛球场,2号场,3号场", text(row(list(main, 2), 3), R.id.tv_item_order_site));

        main.findViewById(R.id.tv_main_order_new).performClick();
        // Refusing the first new order (order14) toasts, removes its row from the new tab and
        // stores orderStatus 2. Accepting stores 1, as checked further down.
        row(list(main, 0), 0).findViewById(R.id.btn_item_order_refuse).performClick();
        idle();
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("王五", "13911112222"), column(list(main, 0), R.id.tv_item_order_user));
        assertEquals(Integer.valueOf(2), serverStatus("order14"));
    }

    @Test
    public void acceptingConfirmsTheOrderOnItsDetailScreen() {
        Intent next = shadowOf(login("13800138000", "123456")).getNextStartedActivity();
        // A controller is kept so the test can pause main before the detail screen and resume it
        // afterwards, which makes main reload its tabs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        MainActivity main = controller.get();
        row(list(main, 0), 0).findViewById(R.id.btn_item_order_accept).performClick();
        controller.pause();
        OrderDetailActivity detail = startedFrom(main, OrderDetailActivity.class);
        // Accepting opens the detail screen in MODE_CONFIRM with its update button visible.
        // Opening a processed row in MODE_DETAIL, further down, leaves the button gone.
        assertEquals(OrderDetailActivity.MODE_CONFIRM, detail.getIntent().getIntExtra("mode", -1));
        assertEquals("羽毛球", text(detail.getWindow().getDecorView(), R.id.tv_orderdetail_ballname));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_orderdetail_update).getVisibility());

        detail.findViewById(R.id.btn_orderdetail_update).performClick();
        idle();
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertEquals(Integer.valueOf(1), serverStatus("order14"));
        controller.resume();
        idle();
        // After the resume, order14 has left the new tab and heads the processed tab as 羽毛球场,1号场.
        assertEquals(Arrays.asList("王五", "13911112222"), column(list(main, 0), R.id.tv_item_order_user));
        assertEquals(Arrays.asList("羽毛球场,1号场", "足球场,1号场", "足球场,2号场", "足球场,2号场"),
                column(list(main, 1), R.id.tv_item_order_site));
    }

    @Test
    public void ballTypesAreCachedFromTheServerAndNameTheRows() {
        MainActivity main = loginToMain();
        CacheManager cache = CacheManager.getInstance(main);
        // Four ball types are cached, looked up by code rather than by index: codes 1, 3 and 4
        // resolve, and code 5 gives null.
        assertEquals(4, cache.getBallCount());
        assertEquals("足球", cache.getBallByCode(1).getName());
        assertEquals("羽毛球", cache.getBallByCode(3).getName());
        assertEquals("网球", cache.getBallByCode(4).getName());
        assertNull(cache.getBallByCode(5));
        assertTrue(text(row(list(main, 0), 0), R.id.tv_item_order_site).startsWith("羽毛球场,"));
        assertTrue(text(row(list(main, 0), 1), R.id.tv_item_order_site).startsWith("足球场,"));
        // A second main screen finds the cache filled and leaves it as it is.
        loginToMain();
        // The count stays 4, not 8, after a second main screen loads.
        assertEquals(4, CacheManager.getInstance(main).getBallCount());
    }

    @Test
    public void mainScreenCreatedAgainBeforeTheBallTypesArriveCachesThemOnce() {
        Intent next = shadowOf(login("13800138000", "123456")).getNextStartedActivity();
        // The first main screen's ball-type query is still under way when the second is created.
        Robolectric.buildActivity(MainActivity.class, next).create().start().resume();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals(4, CacheManager.getInstance(main).getBallCount());
        assertEquals(Arrays.asList("13922223333", "王五", "13911112222"), column(list(main, 0), R.id.tv_item_order_user));
    }

    @Test
    public void detailScreenWithoutItsOrderCloses() {
        // Started with no "order" extra, the detail screen finishes itself and shows a toast.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals("数据异常,请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    // Rules: the slot range of an order, from its earliest hour to one past its last.

    @Test
    public void seedOrderShowsItsSlotRangeInTheRowAndOnTheDetailScreen() {
        MainActivity main = loginToMain();
        ListView processed = list(main, 1);
        View row = row(processed, 2);
        // The row shows the hour without padding ("9:00"), while the detail screen pads it
        // ("09:00").
        assertTrue(text(row, R.id.tv_item_order_date).endsWith("）9:00-12:00"));
        // The click position has to include the header count, the same as in row().
        processed.performItemClick(row, processed.getHeaderViewsCount() + 2, 0);
        OrderDetailActivity detail = startedFrom(main, OrderDetailActivity.class);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_orderdetail_update).getVisibility());
        assertEquals("2号场", text(detail.getWindow().getDecorView(), R.id.tv_orderdetail_item_left));
        assertEquals("09:00-12:00", text(detail.getWindow().getDecorView(), R.id.tv_orderdetail_item_right));
    }

    @Test
    public void slotRangeSpansUnsortedSlotsOfAllSites() throws Exception {
        MainActivity main = loginToMain();
        UserSiteOrder order = new UserSiteOrder();
        order.setBallCode(1);
        order.setOrderTime(new BmobDate(new Date()));
        order.setUser(new MyUser());
        order.getUser().setNickname("张三");
        // 1号场 holds hours 11 and 8, unsorted, and 2号场 holds 8. The row spans every site from 8 to
        // 11 + 1, so it shows 8:00-12:00. The detail screen shows each site's own range:
        // 08:00-12:00 and 08:00-09:00.
        order.setSiteSellContent(new ArrayList<>(Arrays.asList(site("1号场", 11, 8), site("2号场", 8))));
        SiteOrderAdapter adapter = new SiteOrderAdapter(main, 0, Arrays.asList(order), R.layout.item_order);
        assertTrue(text(adapter.getView(0, null, null), R.id.tv_item_order_date).endsWith("）8:00-12:00"));

        Intent intent = new Intent(main, OrderDetailActivity.class).putExtra("order", order)
                .putExtra("mode", OrderDetailActivity.MODE_DETAIL);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        android.view.ViewGroup sites = (android.view.ViewGroup) detail.findViewById(R.id.ll_orderdetail_sites);
        assertEquals("08:00-12:00", text(sites.getChildAt(0), R.id.tv_orderdetail_item_right));
        assertEquals("08:00-09:00", text(sites.getChildAt(1), R.id.tv_orderdetail_item_right));
    }

    /**
     * Builds a site with one charge slot for each given hour; the time field of each slot is
     * written through reflection.
     */
    private static OneSiteOrderInfo site(String name, int... hours) throws Exception {
        OneSiteOrderInfo site = new OneSiteOrderInfo();
        site.name = name;
        site.charge = new ArrayList<>();
        Field time = StadiumBallSiteTime.class.getDeclaredField("time");
        time.setAccessible(true);
        for (int hour : hours) {
            StadiumBallSiteTime slot = new StadiumBallSiteTime();
            time.set(slot, hour);
            site.charge.add(slot);
        }
        return site;
    }
}
