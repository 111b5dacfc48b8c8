/*
 * Lists site orders in one of three modes chosen at construction: 0 shows accept and refuse
 * buttons, 1 shows a state badge based on the order's end time, and 2 shows the paid amount. On an
 * order's first bind, fillSiteInfo computes its site label, end time and display date and stores
 * them on the order, and a non-null EndDate marks that work as done. Accept and refuse clicks go
 * through per-row listener objects to the single clickListener kept here.
 */
package com.talsaro.pkballmerchant.adapter;

import android.content.Context;
import android.view.View;

import com.talsaro.greendao.BallCache;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.entity.OneSiteOrderInfo;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSiteTime;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.support.adapter.BaseListAdapter;
import com.talsaro.pkballmerchant.support.adapter.ViewHolder;
import com.talsaro.pkballmerchant.support.listener.ItemClickListener;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.StringUtils;

import java.util.Calendar;
import java.util.List;

public class SiteOrderAdapter extends BaseListAdapter<UserSiteOrder> {
    /**
     * Package-private so AcceptClickListener and RefuseClickListener read the current listener at
     * click time; replacing it affects rows bound earlier as well.
     */
    ItemClickListener<UserSiteOrder> clickListener;
    private int mode;

    public SiteOrderAdapter(Context context, int mode, List mDatas, int resID) {
        super(context, mDatas, resID);
        this.mode = mode;
    }

    /**
     * The site label is the cached ball name plus 场 and a comma, then each content name and a
     * comma, with the final comma removed. The slot runs from the earliest charge hour across all
     * contents to one past the latest; hours 19 and 20 give 19:00-21:00 and an EndDate at hour 21
     * of the order day. Hours are not zero-padded here, so hour 9 shows as 9:00.
     */
    private UserSiteOrder fillSiteInfo(UserSiteOrder order) {
        BallCache cache = CacheManager.getInstance(context).getBallByCode(order.getBallCode());
        if (cache != null) {
            order.SitesName = cache.getName() + "场" + ",";
        }
        // If there is no cache hit, the prior SitesName, if any, is used as the prefix.
        StringBuffer sbd = new StringBuffer(order.SitesName != null ? order.SitesName : "");
        int maxHour = -1;
        int minHour = -1;
        for (OneSiteOrderInfo site : order.getSiteSellContent()) {
            sbd.append(site.name + ",");
            for (StadiumBallSiteTime time : site.charge) {
                int hour = time.getTime();
                if (minHour == -1) {
                    maxHour = hour;
                    minHour = hour;
                }
                if (hour > maxHour) {
                    maxHour = hour;
                }
                if (hour < minHour) {
                    minHour = hour;
                }
            }
        }
        // With no charges in any content, maxHour stays -1 and endHour becomes 0.
        int endHour = maxHour + 1;
        Calendar calender = Calendar.getInstance();
        calender.setTime(DateUtils.parseBmobDate(order.getOrderTime()));
        // Only the hour field is replaced; the other time fields keep the values parsed from the
        // order time.
        calender.set(Calendar.HOUR_OF_DAY, endHour);
        order.EndDate = calender.getTime();
        order.SitesName = StringUtils.removeSuffix(sbd.toString(), 1);// 去掉末尾的，
        // Drops the first five characters of the weekday-formatted order date before appending the
        // hour range.
        order.StrDate = StringUtils.removePrefix(DateUtils.formatBmobDateWithWeekday(order.getOrderTime()), 5) + minHour + ":00-" + endHour + ":00";
        return order;
    }

    /**
     * bind new order
     */
    private void bindNewOrder(ViewHolder hd, UserSiteOrder order) {
        hd.setVisibility(R.id.ll_item_order_new, View.VISIBLE);
        // New listener objects on each bind so the buttons report the order currently shown in
        // this row.
        hd.setOnClickListener(R.id.btn_item_order_accept, new AcceptClickListener(this, order));
        hd.setOnClickListener(R.id.btn_item_order_refuse, new RefuseClickListener(this, order));
    }

    /**
     * bind processed order
     */
    private void bindProcessedOrder(ViewHolder hd, UserSiteOrder order) {
        hd.setVisibility(R.id.ll_item_order_processed, View.VISIBLE);
        // A positive compareWithNow result gives the 已接单 badge with state_g color and border_g;
        // zero or negative gives 未打款 with state_y and border_y.
        if (DateUtils.compareWithNow(order.EndDate) > 0) {
            hd.setTextColor(R.id.tv_item_order_state, context.getResources().getColor(R.color.state_g));
            hd.setBackgroundRes(R.id.tv_item_order_state, R.drawable.border_g);
            hd.setText(R.id.tv_item_order_state, "已接单");
        } else {
            hd.setTextColor(R.id.tv_item_order_state, context.getResources().getColor(R.color.state_y));
            hd.setBackgroundRes(R.id.tv_item_order_state, R.drawable.border_y);
            hd.setText(R.id.tv_item_order_state, "未打款");
        }
    }

    @Override
    public void convert(ViewHolder hd, final UserSiteOrder order, int position, View convertView) {
        // Needs a non-null user; a null or empty phone number falls back to the nickname.
        String userPhoneNum = order.getUser().getMobilePhoneNumber();
        if (StringUtils.isEmpty(userPhoneNum)) {
            userPhoneNum = order.getUser().getNickname();
        }
        // EndDate serves as the filled flag, so fillSiteInfo runs once per order object.
        if (order.EndDate == null) {
            fillSiteInfo(order);
        }
        hd.setText(R.id.tv_item_order_site, order.SitesName);
        hd.setText(R.id.tv_item_order_user, userPhoneNum);
        hd.setText(R.id.tv_item_order_date, order.StrDate);
        // Trims the last three characters of the creation timestamp.
        hd.setText(R.id.tv_item_order_createdate, StringUtils.removeSuffix(order.getCreatedAt(), 3));
        // This code only makes the current mode's section visible and never hides the others.
        switch (mode) {
            case 0:
                bindNewOrder(hd, order);
                break;
            case 1:
                bindProcessedOrder(hd, order);
                break;
            case 2:
                hd.setVisibility(R.id.ll_item_order_paid, View.VISIBLE);
                // Rounds half up by adding 0.5 before truncating: 59.5 shows as ￥60 and 59.4 as
                // ￥59.
                hd.setText(R.id.tv_item_order_money, "￥" + (int) (order.getPrice().floatValue() + 0.5));
                break;
        }
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }
}
