/*
 * Reports the result of writing the new password. onStart shows the toast asking for a new login,
 * runs logout on EditPasswordActivity through the verify callback, and dismisses the loading
 * dialog. onFailure shows a toast and dismisses the dialog.
 */
package com.talsaro.pkballmerchant.activity;

import com.talsaro.pkballmerchant.callback.RequestCallback;
import com.talsaro.pkballmerchant.util.UiHelper;

class PasswordChangeCallback implements RequestCallback {
    final PasswordVerifyCallback verifyCallback;

    PasswordChangeCallback(PasswordVerifyCallback passwordVerifyCallback) {
        this.verifyCallback = passwordVerifyCallback;
    }

    public void onFailure(int errorCode, String msg) {
        UiHelper.showShortToast("密码修改失败,请稍后再试！");
        UiHelper.dismissLoading();
    }

    public void onStart() {
        UiHelper.showLongToast("密码修改成功,请重新登录！");
        verifyCallback.activity.logout();
        UiHelper.dismissLoading();
    }
}
