/*
 * Checks the old password by the result of the owner lookup. When an owner is found, it asks the
 * repository to store the new password, with a PasswordChangeCallback for the result. A failure or
 * a null owner clears the old-password field and shows a toast.
 */
package com.talsaro.pkballmerchant.activity;

import com.talsaro.pkballmerchant.callback.ObjectCallback;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.util.UiHelper;

class PasswordVerifyCallback implements ObjectCallback<StadiumOwner> {

    final EditPasswordActivity activity;

    PasswordVerifyCallback(EditPasswordActivity activity) {
        this.activity = activity;
    }

    public void onStart() {
        UiHelper.showLoading(activity);
    }

    /**
     * Left empty so the loading dialog stays up through the update request; the failure paths here
     * and PasswordChangeCallback dismiss it.
     */
    public void onFinish() {
    }

    public void onFailure(int errorCode, String msg) {
        UiHelper.showShortToast("原密码验证失败,请重新输入！");
        activity.oldPasswordEdit.setText("");
        UiHelper.dismissLoading();
    }

    public void onSuccess(StadiumOwner owner) {
        if (owner != null) {
            // The new password is read and trimmed from the field at this moment, not when the
            // button was pressed.
            activity.accountService.updateOwner(owner.getObjectId(), activity.newPasswordEdit.getText().toString().trim(), new PasswordChangeCallback(this));
        } else {
            // error
            activity.oldPasswordEdit.setText("");
            UiHelper.showShortToast("原密码验证失败,请重新输入！");
            UiHelper.dismissLoading();
        }
    }

}
