/*
 * Drives an expandable list where each group is a SiteOrderRecord with a title, an order count and
 * a payment state, and each child is one UserSiteOrder of that group. Binding a child first
 * resolves its site name from the ball cache, then fills up to four detail rows from the order's
 * site sell contents, computing each content's time range and money on first use and storing them
 * on the content object. Group and child lookups read the orders list given to the constructor,
 * the same list handed to the base adapter.
 */
package com.talsaro.pkballmerchant.adapter;

import android.content.Context;
import android.view.View;

import com.talsaro.greendao.BallCache;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.entity.OneSiteOrderInfo;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSiteTime;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.model.order.SiteOrderRecord;
import com.talsaro.pkballmerchant.support.adapter.BaseExpandableAdapter;
import com.talsaro.pkballmerchant.support.adapter.ViewHolder;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.DateUtils;

import java.util.List;

public class MonthOrderAdapter extends BaseExpandableAdapter<SiteOrderRecord> {
    private Context context;
    /**
     * getChildSize and getChild index into this list by group position, so each entry needs a
     * non-null site order list.
     */
    private List<SiteOrderRecord> orders;

    /**
     * Resolved once in the constructor: childTextColor styles collapsed group headers and
     * themeColor expanded ones.
     */
    private int childTextColor;
    private int themeColor;

    public MonthOrderAdapter(Context context, List list, int groupResID, int childResID) {
        super(context, list, groupResID, childResID);
        this.context = context;
        this.orders = list;
        childTextColor = context.getResources().getColor(R.color.text_child);
        themeColor = context.getResources().getColor(R.color.themecolor);
    }

    /**
     * Sets money and date on an order content only when it has charges and no date yet, so the
     * work happens once per content object. The date spans the earliest charge hour to one past
     * the latest, and money is the price sum truncated to int; charges at hour 14 for 50 and hour
     * 9 for 30.5 give 09:00-15:00 and 80.
     */
    private void fillOrderInfo(OneSiteOrderInfo info) {
        if (info != null) {
            if (info.charge != null && info.date == null) {
                float total = 0;
                // -1 marks that no hour has been seen yet; the first charge seeds both min and
                // max.
                int min = -1;
                int max = -1;
                for (StadiumBallSiteTime item : info.charge) {
                    total += item.getPrice();
                    if (min == -1) {
                        min = item.getTime();
                        max = item.getTime();
                    }
                    if (item.getTime() > max) max = item.getTime();
                    if (item.getTime() < min) min = item.getTime();
                }
                int endHour = max + 1;
                info.money = (int) total;
                StringBuffer sbd = new StringBuffer();
                if (min < 10) sbd.append("0");
                sbd.append(min).append(":00-");
                if (endHour < 10) sbd.append("0");
                sbd.append(endHour).append(":00");
                info.date = sbd.toString();
            }
        }
    }

    /**
     * 初始化场地被购买信息
     */
    private void bindSitesDetails(ViewHolder hd, UserSiteOrder order) {
        String dateStr = DateUtils.formatBmobDateMonthDay(order.getOrderTime()) + "  ";
        // SitesName is set in bindChild before this call and is still null if no cached ball
        // matched; the site names then show alone.
        String sitesName = order.SitesName != null ? order.SitesName : "";
        List<OneSiteOrderInfo> contents = order.getSiteSellContent();
        if (contents == null) {
            hd.setVisibility(R.id.ll_item_month_order_details, View.GONE);
        } else {
            hd.setVisibility(R.id.ll_item_month_order_details, View.VISIBLE);
            // Shows as many of the four fixed detail blocks as there are contents; a size outside
            // 1 to 4 leaves the blocks' visibility as the recycled view had it.
            switch (contents.size()) {
                case 1:
                    hd.setVisibility(R.id.pll_item_month_order_a, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_b, View.GONE);
                    hd.setVisibility(R.id.pll_item_month_order_c, View.GONE);
                    hd.setVisibility(R.id.pll_item_month_order_d, View.GONE);
                    break;
                case 2:
                    hd.setVisibility(R.id.pll_item_month_order_a, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_b, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_c, View.GONE);
                    hd.setVisibility(R.id.pll_item_month_order_d, View.GONE);
                    break;
                case 3:
                    hd.setVisibility(R.id.pll_item_month_order_a, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_b, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_c, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_d, View.GONE);
                    break;
                case 4:
                    hd.setVisibility(R.id.pll_item_month_order_a, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_b, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_c, View.VISIBLE);
                    hd.setVisibility(R.id.pll_item_month_order_d, View.VISIBLE);
                    break;
            }
            // i counts from 1 to pick the block; contents past the fourth still pass through
            // fillOrderInfo but get no block.
            int i = 0;
            for (OneSiteOrderInfo item : contents) {
                i++;
                // Must run before the texts below read item.date and item.money.
                fillOrderInfo(item);
                switch (i) {
                    case 1:
                        hd.setText(R.id.tv_item_month_order_name_a, sitesName + item.name);
                        hd.setText(R.id.tv_item_month_order_date_a, dateStr + item.date);
                        hd.setText(R.id.tv_item_month_order_money_a, "￥" + item.money);
                        break;
                    case 2:
                        hd.setText(R.id.tv_item_month_order_name_b, sitesName + item.name);
                        hd.setText(R.id.tv_item_month_order_date_b, dateStr + item.date);
                        hd.setText(R.id.tv_item_month_order_money_b, "￥" + item.money);
                        break;
                    case 3:
                        hd.setText(R.id.tv_item_month_order_name_c, sitesName + item.name);
                        hd.setText(R.id.tv_item_month_order_date_c, dateStr + item.date);
                        hd.setText(R.id.tv_item_month_order_money_c, "￥" + item.money);
                        break;
                    case 4:
                        hd.setText(R.id.tv_item_month_order_name_d, sitesName + item.name);
                        hd.setText(R.id.tv_item_month_order_date_d, dateStr + item.date);
                        hd.setText(R.id.tv_item_month_order_money_d, "￥" + item.money);
                        break;
                }
            }
        }
    }

    /**
     * Switches the group header between expanded styling (theme color, point dot, selected
     * triangle, theme line) and collapsed styling (child text color, grey circle, default
     * triangle, month_left line).
     */
    private void setItemSelected(ViewHolder hd, boolean expanded) {
        if (expanded) {
            hd.setTextColor(R.id.tv_item_month_date, themeColor);
            hd.setTextColor(R.id.tv_item_month_number, themeColor);
            hd.setTextColor(R.id.tv_item_month_state, themeColor);
            hd.setImageRes(R.id.v_item_dot, R.mipmap.point);
            hd.setImageRes(R.id.iv_item_month_right, R.mipmap.triangle_selected);
            hd.setBackgroundRes(R.id.v_item_month_line, R.color.themecolor);
        } else {
            hd.setTextColor(R.id.tv_item_month_date, childTextColor);
            hd.setTextColor(R.id.tv_item_month_number, childTextColor);
            hd.setTextColor(R.id.tv_item_month_state, childTextColor);
            hd.setImageRes(R.id.v_item_dot, R.drawable.circle_grey);
            hd.setImageRes(R.id.iv_item_month_right, R.mipmap.triangle_default);
            hd.setBackgroundRes(R.id.v_item_month_line, R.color.month_left);
        }
    }

    @Override
    public int getChildSize(int groupPosition) {
        // Needs each group's site order list to be non-null.
        return orders.get(groupPosition).getSiteOrders().size();
    }

    @Override
    public void bindGroup(ViewHolder hd, SiteOrderRecord bean, int groupPosition, View convertView) {
        setItemSelected(hd, bean.isExpanded());
        hd.setText(R.id.tv_item_month_date, bean.getTitle());
        hd.setText(R.id.tv_item_month_number, bean.getQuantity() + "订单");
        // The state label follows the first order's paymentState only: 1 shows 已打款 and any other
        // value shows 未打款; with no orders the state text keeps what the recycled view showed.
        if (bean.getSiteOrders() != null && bean.getSiteOrders().size() > 0) {
            if (bean.getSiteOrders().get(0).getPaymentState() == 1) {
                hd.setText(R.id.tv_item_month_state, "已打款");
            } else {
                hd.setText(R.id.tv_item_month_state, "未打款");
            }
        }
    }

    @Override
    public void bindChild(ViewHolder hd, Object chdBean, int i, int j, View convertView) {
        UserSiteOrder order = (UserSiteOrder) chdBean;
        // The bottom divider shows only under the last child of a group; in a group of 3, children
        // 0 and 1 hide it and child 2 shows it.
        if (j + 1 < getGroup(i).getSiteOrders().size()) {
            hd.setVisibility(R.id.v_item_month_bottom, View.GONE);
        } else {
            hd.setVisibility(R.id.v_item_month_bottom, View.VISIBLE);
        }
        // The name is cached on the order: a cache hit gives the ball name plus 场, a null ball
        // code gives 球场, and a code with no cache hit leaves it null so the lookup repeats on the
        // next bind.
        if (order.SitesName == null) {
            if (order.getBallCode() != null) {
                BallCache cache = CacheManager.getInstance(context).getBallByCode(order.getBallCode());
                if (cache != null) {
                    order.SitesName = cache.getName() + "场";
                }
            } else {
                order.SitesName = "球场";
            }
        }
        bindSitesDetails(hd, order);
        // The customer label prefers the mobile number, falls back to the nickname when the number
        // is null, and is empty when the order has no user.
        hd.setText(R.id.tv_item_month_order_name, "客户：" + (order.getUser() != null ? order.getUser().getMobilePhoneNumber() == null ? order.getUser().getNickname() : order.getUser().getMobilePhoneNumber() : ""));
        hd.setText(R.id.tv_item_month_order_money, "￥" + order.getPrice());
        hd.setText(R.id.tv_item_month_order_time, order.getCreatedAt());
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Must agree with getChildSize; bindChild casts the returned object to UserSiteOrder.
        return orders.get(groupPosition).getSiteOrders().get(childPosition);
    }
}
