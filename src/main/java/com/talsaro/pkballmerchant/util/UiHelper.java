/*
 * Static helpers for slide-animated activity transitions, a single shared modal loading dialog,
 * and short toasts that turn backend error codes into messages. The loading dialog lives in one
 * static field. showLoadingWithMessage dismisses whatever is open before it creates a new dialog,
 * so only the latest dialog is tracked and dismissLoading closes that one. Toasts are built with
 * the application instance from App, not with a caller's context.
 */
package com.talsaro.pkballmerchant.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.talsaro.pkballmerchant.R;
import com.talsaro.pkballmerchant.app.App;

public class UiHelper {

    /**
     * Holds the last dialog created by showLoadingWithMessage; dismissLoading does not clear it.
     */
    private static AlertDialog loadingDialog;

    public static void dismissLoading() {
        // Does nothing if no dialog was ever shown. After a dismiss, the reference stays until the
        // next show replaces it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
    public static void showErrorCode(int errorCode) {
        // Logged before the mapping, so the raw code is recorded even when the generic message is
        // shown.
        Logger.debug("errorCode:"+errorCode);
        // Fallback text for any code with no case below. Each case overwrites msg and breaks, so
        // each call shows exactly one toast.
        String msg = "操作失败,请稍后再试！";
        switch (errorCode) {
            case 207:
                msg = "验证码错误";
                break;
            case 101:
                msg = "用户名或密码不正确";
                break;
            case 9002:
                msg = "解析返回数据出错";
                break;
            case 9003:
                msg = "上传文件出错";
                break;
            case 9004:
                msg = "文件上传失败";
                break;
            case 9005:
                msg = "批量操作只支持最多50条";
                break;
            case 9006:
                msg = "objectId为空";
                break;
            case 9007:
                msg = "文件大小超过10M";
                break;
            case 9008:
                msg = "上传文件不存在";
                break;
            case 9009:
                msg = "没有缓存数据";
                break;
            case 9010:
                msg = "网络超时";
                break;
            case 9011:
                msg = "BmobUser类不支持批量操作";
                break;
            case 9012:
                msg = "上下文为空";
                break;
            case 9013:
                msg = "BmobObject（数据表名称）格式不正确";
                break;
            case 9014:
                msg = "第三方账号授权失败";
                break;
            case 9015:
                msg = "其他出错";
                break;
            case 9016:
                msg = "无网络连接，请检查您的手机网络";
                break;
            case 9017:
                msg = "与第三方登录有关的错误，具体请看对应的错误描述";
                break;
            case 9018:
                msg = "参数不能为空";
                break;
            case 9019:
                msg = "格式不正确：手机号码、邮箱地址、验证码";
                break;
        }
        showShortToast(msg);
    }

    public static void finishWithAnimation(Activity activity) {
        activity.finish();
        // overridePendingTransition takes effect only right after finish or startActivity. This
        // right-hand pair mirrors the left-hand pair used when an activity is started.
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public static void startActivityWithAnimation(Activity activity, Intent intent) {
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void startActivityForResultWithAnimation(Activity activity, Intent intent,
                                                           int requestCode) {
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public static void showLoading(Context context) {
        // A null message leaves the layout's own text in place.
        showLoadingWithMessage(context, null);
    }

    /**
     * The AlertDialog.Builder constructor that takes a theme needs API 11. The annotation quiets
     * the lint check but adds no runtime version check.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void showLoadingWithMessage(Context context, String msg) {
        // Closes any earlier dialog first, so replacing the static reference cannot leave an
        // untracked dialog on screen.
        dismissLoading();
        loadingDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        // The layout is set after show because AlertDialog installs its own content when first
        // shown, which would replace a layout set earlier.
        loadingDialog.show();
        // Back presses cannot close the dialog; only dismissLoading or a later show removes it.
        loadingDialog.setCancelable(false);
        Window window = loadingDialog.getWindow();
        // The window now holds dialog_load, so tv_dialog_msg must exist in that layout for the
        // lookup below.
        window.setContentView(R.layout.dialog_load);
        if (msg != null)
            ((TextView) (window.findViewById(R.id.tv_dialog_msg))).setText(msg);
    }


    public static void showLongToast(String msg) {
        // The application context lets a toast appear without an Activity and keeps no Activity
        // referenced.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(String msg) {
        // Uses the same application context as showLongToast, with the short duration;
        // showErrorCode routes through this one.
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
