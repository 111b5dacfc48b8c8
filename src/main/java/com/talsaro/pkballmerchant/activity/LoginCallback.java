/*
 * Handles the login lookup for LoginActivity: a loading dialog spans the request, errors become
 * toasts, and a found owner opens MainActivity and closes the login screen.
 */
package com.talsaro.pkballmerchant.activity;

import android.content.Intent;

import com.talsaro.pkballmerchant.MainActivity;
import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.util.UiHelper;

class LoginCallback implements ObjectCallback<StadiumOwner> {
    final LoginActivity activity;

    LoginCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        UiHelper.showLoadingWithMessage(activity, "正在登录..");
    }

    public void onFailure(int errorCode, String msg) {
        String message;
        // Only codes 9010 and 9016 get their own messages; every other code, including the -1 that
        // onSuccess passes for a missing owner, is shown as a wrong account or password.
        switch (errorCode) {
            case 9010:
                message = "网络超时";
                break;
            case 9016:
                message = "无网络连接，请检查您的手机网络";
                break;
            default:
                message = "账号或密码不正确";
                break;
        }
        UiHelper.showLongToast(message);
    }

    public void onSuccess(StadiumOwner owner) {
        // No owner matched the mobile and password: reported as a wrong account or password.
        if (owner == null) {
            onFailure(-1, null);
            return;
        }
        UiHelper.showLongToast("欢迎  " + owner.getNickName());
        // The login activity is finished after MainActivity starts, so Back from MainActivity does
        // not return to it.
        UiHelper.startActivityWithAnimation(activity, new Intent(activity, MainActivity.class));
        UiHelper.finishWithAnimation(activity);
    }

    public void onFinish() {
        UiHelper.dismissLoading();
    }
}
