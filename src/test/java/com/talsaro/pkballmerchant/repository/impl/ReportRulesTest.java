/*
 * Checks three report rules of the repository layer without any screen: the monthly report built
 * from a fixed order list, fetching one ball by its id, and the payment statistics built from an
 * empty array. The callbacks record everything they are told into lists. The asserted sequences
 * therefore cover both the rows and the calls to onStart and onFinish.
 */
package com.talsaro.pkballmerchant.repository.impl;

import com.google.gson.Gson;
import com.talsaro.pkballmerchant.TestSupport;
import com.talsaro.pkballmerchant.callback.ListCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumBall;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.OrderRecordBase;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ReportRulesTest extends TestSupport {

    /** What the report hands back: one "title count amount" a row, then "finish". */
    private static List<String> report(String ordersJson) {
        final List<String> out = new ArrayList<>();
        // The JSON is parsed leniently, so each order needs only createdAt and price.
        List<UserSiteOrder> orders = Arrays.asList(new Gson().fromJson(ordersJson, UserSiteOrder[].class));
        // onSuccess is called directly on the listener, so no query runs and the result is ready
        // on return.
        new MonthlyReportListener(new OrderRepositoryImpl(), new ListCallback<OrderRecordBase>() {
            public void onSuccess(List<OrderRecordBase> rows) {
                for (OrderRecordBase r : rows) out.add(r.getTitle() + " " + r.getQuantity() + " " + r.getAmount());
            }

            public void onFailure(int code, String msg) {
                out.add("failure " + msg);
            }

            public void onStart() {
            }

            public void onFinish() {
                out.add("finish");
            }
        }).onSuccess(orders);
        return out;
    }

    @Test
    public void monthlyReportGroupsOrdersByMonth() {
        // The orders of 5 January and 31 January at 23:59 form one January row with 2 orders. The
        // order of 1 February at 00:00 starts the next month's row.
        assertEquals(Arrays.asList("2026年01月 2 25", "2026年02月 1 20", "finish"), report("["
                + "{createdAt: '2026-01-05 10:00:00', price: 10}, {createdAt: '2026-01-31 23:59:00', price: 15.5},"
                + "{createdAt: '2026-02-01 00:00:00', price: 20}]"));
        // An empty order list still ends with onFinish, and no row is reported.
        assertEquals(Collections.singletonList("finish"), report("[]"));
    }

    /** Keeps what a callback is told: "start", the list handed to onSuccess, "failure", "finish". */
    private static class Told<T> extends ArrayList<Object> implements ListCallback<T> {
        public void onSuccess(List<T> rows) {
            add(rows);
        }

        public void onFailure(int code, String msg) {
            add("failure");
        }

        public void onStart() {
            add("start");
        }

        public void onFinish() {
            add("finish");
        }
    }

    @Test
    public void ballIsFetchedByItsOwnId() {
        Told<StadiumBall> told = new Told<>();
        new BallRepositoryImpl().fetchBallById("sball03", told);
        idle();
        // Three entries are expected: "start", then the fetched list at index 1, then "finish".
        assertEquals(3, told.size());
        List<?> balls = (List<?>) told.get(1);
        assertEquals(1, balls.size());
        assertEquals("sball03", ((StadiumBall) balls.get(0)).getObjectId());
    }

    @Test
    public void noStatisticRowsGiveAnEmptyList() {
        Told<Object> told = new Told<>();
        // The listener is fed directly, so there is no "start". An empty array gives an empty list
        // followed by "finish".
        new PaymentStatsListener(new OrderRepositoryImpl(), told).onSuccess(new JSONArray());
        assertEquals(Arrays.asList(Collections.emptyList(), "finish"), told);
    }
}
