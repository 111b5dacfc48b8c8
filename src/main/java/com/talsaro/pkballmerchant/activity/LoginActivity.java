/*
 * Signs a stadium owner in, allowing login only while both the account and password fields hold
 * text, which also turns the button red. Submitting sends the trimmed account and password to
 * OwnerRepository.fetchOwner, and LoginCallback handles the result. The account field is prefilled
 * from the "username" extra, which EditPasswordActivity.logout sets, or else from the owner saved
 * in AppSettings. The back key is intercepted so the app only exits on a second press within two
 * seconds.
 */
package com.talsaro.pkballmerchant.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.repository.OwnerRepository;
import com.talsaro.pkballmerchant.repository.impl.OwnerRepositoryImpl;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.support.adapter.TitleBarActivity;
import com.talsaro.pkballmerchant.util.AppSettings;
import com.talsaro.pkballmerchant.util.StringUtils;
import com.talsaro.pkballmerchant.util.UiHelper;

public class LoginActivity extends TitleBarActivity implements View.OnClickListener {


    private EditText accountEdit;
    private EditText passwordEdit;
    private Button loginButton;
    private OwnerRepository loginService;
    /**
     * Kept in step with the fields by updateLoginState, and checked by onClick before login runs.
     */
    private boolean inputComplete;
    private String username;

    TextWatcher textWatcher = new TextWatcher() {

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            updateLoginState();
        }
    };


    /**
     * 登录方法
     */
    private void login() {
        String account = accountEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        loginService.fetchOwner(account, password, new LoginCallback(this));
    }

    /**
     * 更新登录状态
     */
    final void updateLoginState() {
        // This test uses the raw text, while login sends trimmed text, so here a field holding
        // only spaces counts as filled.
        String username = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        if (StringUtils.isEmpty(username) || StringUtils.isEmpty(password)) {
            loginButton.setBackgroundResource(R.drawable.bg_round_grey);
            inputComplete = false;
        } else {
            inputComplete = true;
            loginButton.setBackgroundResource(R.drawable.bg_round_red);
        }
    }

    //toast用,标记两次退出的间隔时间。
    private static long lastBackPressTime;

    /**
     * 双击退出
     */
    private void exitOnDoubleBack() {
        // lastBackPressTime is static, so it outlives a single instance, and it starts at 0, so
        // the first press in the process toasts. Example: a press at time T toasts and stores T; a
        // press at T+1500 passes T+2000 > T+1500 and exits; a press at T+2500 instead toasts
        // again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
        // The time is stored after either branch, so each toast opens a fresh two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    /**
     * 响应按返回键事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is consumed; returning true keeps the base class from
        // also handling that event, and all other events go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                exitOnDoubleBack();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        accountEdit = (EditText) findView(R.id.et_account);
        passwordEdit = (EditText) findView(R.id.et_password);
        loginButton = (Button) findView(R.id.btn_login);
    }

    @Override
    protected void onAfterContent() {
        super.onAfterContent();
        // Sets the button state once for the initial fields, before any text change has fired the
        // watcher.
        updateLoginState();
        loginButton.setOnClickListener(this);
        accountEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        loginService = new OwnerRepositoryImpl();
        // A non-empty "username" extra takes priority; the saved owner's mobile is used only when
        // the extra is absent or empty, and only if that mobile is non-empty.
        username = getIntent().getStringExtra("username");
        if (StringUtils.isEmpty(username)) {
            StadiumOwner owner = AppSettings.getOwner(this);
            if (owner != null && !StringUtils.isEmpty(owner.getMobile())) {
                accountEdit.setText(owner.getMobile());
            }
        } else {
            accountEdit.setText(username);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // execute login process
                if (inputComplete) {
                    login();
                } else {
                    UiHelper.showShortToast("您没有输入完成");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(null, R.layout.activity_login);
    }

}
