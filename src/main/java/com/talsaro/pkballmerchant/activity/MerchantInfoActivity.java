/*
 * Shows the current stadium's name and address, the owner's mobile number, and the stadium's balls
 * with their sites. Views are found and click listeners set in the two content hooks.
 * onLayoutReady fills the texts from App's stadium and owner, then fetches the balls, which
 * MerchantBallCallback turns into rows in sitesLayout. The update button opens
 * EditPasswordActivity, the save button shows a toast, and both close this screen.
 */
package com.talsaro.pkballmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.BallRepository;
import com.talsaro.pkballmerchant.repository.impl.BallRepositoryImpl;
import com.talsaro.pkballmerchant.support.TitleBarView;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.util.UiHelper;

public class MerchantInfoActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Package-visible so MerchantBallCallback can add the ball rows to it.
     */
    LinearLayout sitesLayout;
    private TextView nameView;
    private TextView addressView;
    private TextView accountView;

    private BallRepository merchantService;

    private void loadBalls() {
        // Requests the balls by the stadium's objectId. App must hold a stadium here, because this
        // call sits outside the try in onLayoutReady.
        merchantService.fetchBall(App.getStadium().getObjectId(), new MerchantBallCallback(this));
    }


    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        nameView = (TextView) findView(R.id.tv_merchantinfo_name);
        addressView = (TextView) findView(R.id.tv_merchantinfo_address);
        accountView = (TextView) findView(R.id.tv_merchantinfo_account);
        findView(R.id.btn_merchantinfo_save).setOnClickListener(this);
    }


    @Override
    protected void onAfterContent() {
        super.onAfterContent();
        sitesLayout = (LinearLayout) findView(R.id.ll_merchantinfo_sites);

        findView(R.id.btn_merchantinfo_update).setOnClickListener(this);
        findView(R.id.ll_merchantinfo_name).setOnClickListener(this);
        findView(R.id.ll_merchantinfo_address).setOnClickListener(this);
        findView(R.id.ll_merchantinfo_account).setOnClickListener(this);
        findView(R.id.ll_merchantinfo_password).setOnClickListener(this);
    }


    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        merchantService = new BallRepositoryImpl();
        // The three texts are set in order inside one try, so a missing stadium or owner leaves
        // that text and the ones after it unset, and the screen still opens.
        try {
            nameView.setText(App.getStadium().getName());
            addressView.setText(App.getStadium().getAddress());
            accountView.setText(App.getOwner().getMobile());
        } catch (Exception e) {
        }
        // get data
        loadBalls();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_merchantinfo_update:
                UiHelper.startActivityWithAnimation(this, new Intent(this, EditPasswordActivity.class));
                // This screen is finished after the password screen starts, so leaving the
                // password screen does not come back here.
                UiHelper.finishWithAnimation(this);
                break;
            case R.id.btn_merchantinfo_save:
                UiHelper.showShortToast("保存成功！");
                UiHelper.finishWithAnimation(this);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(new TitleBarView().initWithTitle(this, true, "商家信息"), R.layout.activity_merchantinfo);
    }

}
