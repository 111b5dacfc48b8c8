/*
 * Shows one user order passed in the "order" extra, and in confirm mode lets the merchant confirm
 * it. The "mode" extra picks the title and whether the update button shows; detail mode hides it.
 * onLayoutReady fills in the ball name from the local cache, the order date, the user's name and
 * phone, and the price. addSiteRows then adds one row per booked site with its hour range.
 * Confirming builds a fresh UserSiteOrder holding only orderStatus and updates the stored order by
 * its objectId, and OrderDetailCallback gets the result.
 */
package com.talsaro.pkballmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaro.greendao.BallCache;
import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.model.entity.OneSiteOrderInfo;
import com.talsaro.pkballmerchant.model.entity.StadiumBallSiteTime;
import com.talsaro.pkballmerchant.model.entity.UserSiteOrder;
import com.talsaro.pkballmerchant.support.TitleBarView;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.util.CacheManager;
import com.talsaro.pkballmerchant.util.DateUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

public class OrderDetailActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Any mode value other than MODE_DETAIL, not only MODE_CONFIRM, shows the update button.
     */
    public static int MODE_DETAIL = 1;
    public static int MODE_CONFIRM = 0;

    private LinearLayout siteContainer;
    private TextView ballNameView;
    private TextView dateView;
    private TextView usernameView;
    private TextView phoneView;
    private TextView priceView;

    /**
     * Set from the intent in onCreate; the later hooks read it without a null check, since
     * onCreate sets no content when it is null.
     */
    private UserSiteOrder order;
    private int mode;

    /**
     * The passed order is left unchanged. A new object carries the status, 1 for a confirm and 2
     * otherwise, and onClick always passes true.
     */
    private void updateOrderStatus(UserSiteOrder order, boolean isConfirm) {
        UiHelper.showLoading(this);
        UserSiteOrder updateOrder = new UserSiteOrder();
        if (isConfirm) {
            updateOrder.setValue("orderStatus", 1);
        } else {
            updateOrder.setValue("orderStatus", 2);
        }
        updateOrder.update(this, order.getObjectId(), new OrderDetailCallback(this));
    }

    private void addSiteRows() {

        // A null sell content adds no rows.
        if (order.getSiteSellContent() != null) {
            for (OneSiteOrderInfo oneSiteOrderInfo : order.getSiteSellContent()) {
                // item view
                View view = View.inflate(this, R.layout.layout_orderdetail_item, null);
                view.findViewById(R.id.ll_merchantinfo_item).setOnClickListener(this);

                // left
                if (oneSiteOrderInfo.name != null) {
                    ((TextView) view.findViewById(R.id.tv_orderdetail_item_left)).setText(oneSiteOrderInfo.name);
                }

                // right
                try {
                    StringBuffer strBuffer = new StringBuffer();
                    // 找到最小值
                    int startIndex = oneSiteOrderInfo.charge.get(0).getTime();
                    int endIndex = oneSiteOrderInfo.charge.get(0).getTime();
                    for (StadiumBallSiteTime stadiumBallSiteTime : oneSiteOrderInfo.charge) {
                        if (stadiumBallSiteTime.getTime() < startIndex) {
                            startIndex = stadiumBallSiteTime.getTime();
                        }
                        endIndex = stadiumBallSiteTime.getTime() > endIndex ? stadiumBallSiteTime.getTime() : endIndex;
                    }
                    endIndex += 1;// the range ends one hour after the last slot
                    // Hours below 10 get a leading zero. Example: slots 9, 10 and 11 give start 9
                    // and end 12, shown as 09:00-12:00, and a single slot 8 gives 08:00-09:00.
                    if (startIndex < 10) {
                        strBuffer.append("0");
                    }
                    strBuffer.append(startIndex).append(":").append("00").append("-");
                    if (endIndex < 10) {
                        strBuffer.append("0");
                    }
                    strBuffer.append(endIndex).append(":").append("00");
                    ((TextView) view.findViewById(R.id.tv_orderdetail_item_right)).setText(strBuffer.toString());
                } catch (Exception e) {
                }

                // add view
                siteContainer.addView(view);
            }
        }
    }

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        ballNameView = (TextView) findView(R.id.tv_orderdetail_ballname);
        dateView = (TextView) findView(R.id.tv_orderdetail_orderdate);
        usernameView = (TextView) findView(R.id.tv_orderdetail_username);
        phoneView = (TextView) findView(R.id.tv_orderdetail_userphone);
        priceView = (TextView) findView(R.id.tv_orderdetail_price);
        siteContainer = (LinearLayout) findView(R.id.ll_orderdetail_sites);

        // Reads mode, which onCreate sets before super.onCreate and before setContent.
        if (mode == MODE_DETAIL) {
            findView(R.id.btn_orderdetail_update).setVisibility(View.GONE);
        } else {
            findView(R.id.btn_orderdetail_update).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAfterContent() {
        super.onAfterContent();

        findViewById(R.id.ll_orderdetail_orderdate).setOnClickListener(this);
        findViewById(R.id.ll_orderdetail_ballname).setOnClickListener(this);
        findViewById(R.id.ll_orderdetail_price).setOnClickListener(this);
        findViewById(R.id.ll_orderdetail_username).setOnClickListener(this);
        findViewById(R.id.ll_orderdetail_tel).setOnClickListener(this);

        findView(R.id.btn_orderdetail_update).setOnClickListener(this);

    }


    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();

        // get ball name
        if (order.getBallCode() != null) {
            BallCache ballCache = CacheManager.getInstance(this).getBallByCode(order.getBallCode());
            if (ballCache != null) {
                ballNameView.setText(ballCache.getName());
            }
        }


        dateView.setText(DateUtils.formatBmobDateWithWeekday(order.getOrderTime()));
        // The name falls back from nickname to username to an empty string. With no user, neither
        // the name nor the phone is set.
        String nickname = "";
        if (order.getUser() != null) {
            if (order.getUser().getNickname() != null) {
                nickname = order.getUser().getNickname();
            } else if (order.getUser().getUsername() != null) {
                nickname = order.getUser().getUsername();
            }
            usernameView.setText(nickname);
        }
        if (order.getUser() != null && order.getUser().getMobilePhoneNumber() != null) {
            phoneView.setText(order.getUser().getMobilePhoneNumber());
        }

        // The price is shown after a yuan sign, in its plain string form.
        priceView.setText("￥" + order.getPrice());

        // time
        addSiteRows();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_orderdetail_update:
                updateOrderStatus(order, true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // order and mode are read before super.onCreate, so both are set before the base class and
        // setContent run; mode defaults to MODE_DETAIL.
        order = (UserSiteOrder) getIntent().getSerializableExtra("order");
        mode = getIntent().getIntExtra("mode", MODE_DETAIL);
        // finish only schedules closing, so with no order the screen is left unbuilt.
        if (order == null) {
            UiHelper.showShortToast("数据异常,请稍后再试！");
            UiHelper.finishWithAnimation(this);
        }
        // super.onCreate runs even when there is no order, because Android requires every onCreate
        // to call through to the base class.
        super.onCreate(savedInstanceState);
        if (order == null)
            return;
        // Both modes use the same layout, and only the title differs; button visibility is handled
        // in onBeforeContent.
        if (mode == MODE_DETAIL)
            setContent(new TitleBarView().initWithTitle(this, true, getString(R.string.str_orderdetail)), R.layout.activity_orderdetail);
        else
            setContent(new TitleBarView().initWithTitle(this, true, getString(R.string.str_orderconfirm)), R.layout.activity_orderdetail);
    }
}
