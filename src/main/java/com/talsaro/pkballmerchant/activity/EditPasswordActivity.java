/*
 * Lets a signed-in owner change the password, and allows a submit only once both password fields
 * hold text, turning the button red. Submitting looks the owner up again by mobile number and the
 * old password through OwnerRepository. PasswordVerifyCallback then writes the new password, and
 * PasswordChangeCallback calls logout. The fields, the repository and logout are package-visible
 * so those callbacks can reach them. logout clears the saved owner and stadium and sends the user
 * to LoginActivity with the mobile number filled in.
 */
package com.talsaro.pkballmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.repository.OwnerRepository;
import com.talsaro.pkballmerchant.repository.impl.OwnerRepositoryImpl;
import com.talsaro.pkballmerchant.support.TitleBarView;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.util.AppSettings;
import com.talsaro.pkballmerchant.util.StringUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

public class EditPasswordActivity extends TitleBarActivity implements View.OnClickListener {

    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    private Button submitButton;
    /**
     * Set only by updateSubmitState, so it stays false until the first text change; a click before
     * any typing only shows a toast.
     */
    private boolean inputComplete;
    OwnerRepository accountService;

    TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    /**
     * 校验原密码
     */
    private void verifyOldPassword() {
        // The button stays clickable while grey, because only its background changes, so this flag
        // is what blocks an incomplete submit.
        if (inputComplete) {
            String oldPassword = oldPasswordEdit.getText().toString().trim();
            // App may hold no owner at this point, so it is reloaded from AppSettings before its
            // mobile number is read.
            if (App.getOwner() == null) {
                App.setOwner(AppSettings.getOwner(this));
            }
            // The old password is checked by fetching the owner with it; the callback treats a
            // failure or a null owner as a wrong old password.
            accountService.fetchOwner(App.getOwner().getMobile(), oldPassword, new PasswordVerifyCallback(this));
        } else {
            UiHelper.showShortToast("你还没有输入完密码!");
        }
    }


    final void logout() {
        // Broadcasts the "finish" action before the login screen opens, so any screen registered
        // for that action can close.
        sendBroadcast(new Intent("finish"));
        // The mobile number is read here, before App.setOwner(null) below clears the owner, so the
        // login screen still gets it through the "username" extra.
        String mobile = App.getOwner().getMobile();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("username", mobile);
        UiHelper.startActivityWithAnimation(this, intent);

        AppSettings.saveOwner(this, null);
        AppSettings.saveStadium(this, null);
        App.setOwner(null);

        UiHelper.finishWithAnimation(this);
    }


    /**
     * 更新提交按钮状态
     */
    final void updateSubmitState() {
        String newPwd = newPasswordEdit.getText().toString().trim();
        String oldPwd = oldPasswordEdit.getText().toString().trim();
        // Emptiness is tested on the trimmed text that is sent, so a field of spaces is not filled.
        if (StringUtils.isEmpty(newPwd) || StringUtils.isEmpty(oldPwd)) {
            submitButton.setBackgroundResource(R.drawable.bg_round_grey);
            inputComplete = false;
        } else {
            inputComplete = true;
            submitButton.setBackgroundResource(R.drawable.bg_round_red);
        }
    }

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        oldPasswordEdit = (EditText) findView(R.id.et_editpassword_old);
        newPasswordEdit = (EditText) findView(R.id.et_editpassword_new);
    }

    @Override
    protected void onAfterContent() {
        super.onAfterContent();
        submitButton = (Button) findView(R.id.btn_editpassword_update);
        // Text listeners are added only after submitButton is found, because the watcher's
        // updateSubmitState styles that button on every change.
        submitButton.setOnClickListener(this);
        newPasswordEdit.addTextChangedListener(textWatcher);
        oldPasswordEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // The repository exists only from here on, and PasswordVerifyCallback also uses this same
        // instance for the update call.
        accountService = new OwnerRepositoryImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_editpassword_update:
                verifyOldPassword();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(new TitleBarView().initWithTitle(this, true, getString(R.string.str_editpassword)), R.layout.activity_editpassword);
    }
}
