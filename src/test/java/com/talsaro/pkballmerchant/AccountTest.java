/*
 * Robolectric tests of the account screens: the merchant-info screen reached from the statistics
 * tab, changing the password, logging out, and what AppSettings keeps after a login. The helpers
 * drive the app by clicking views and then take the screen each click started through startedFrom.
 * changePassword calls idle() after submitting, so the check of the old password has answered
 * before the tests look at toasts, started screens or finished activities.
 */
package com.talsaro.pkballmerchant;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsaro.pkballmerchant.activity.EditPasswordActivity;
import com.talsaro.pkballmerchant.activity.LoginActivity;
import com.talsaro.pkballmerchant.activity.MerchantInfoActivity;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bmob.v3.LocalTables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends TestSupport {

    /**
     * Works on any root view, so it reads both activity windows and the child rows of a
     * LinearLayout.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Order matters: the statistics tab is opened before its merchant-info row is clicked, and the
     * merchant-info screen that click started is then taken from main.
     */
    private static MerchantInfoActivity merchantInfo(MainActivity main) {
        main.findViewById(R.id.tv_main_tab_statistical).performClick();
        main.findViewById(R.id.rl_statistical_merchantinfo).performClick();
        return startedFrom(main, MerchantInfoActivity.class);
    }

    /** Opens the password screen from merchant info, fills both fields and submits. */
    private static EditPasswordActivity changePassword(MainActivity main, String oldPassword, String newPassword) {
        MerchantInfoActivity info = merchantInfo(main);
        info.findViewById(R.id.btn_merchantinfo_update).performClick();
        EditPasswordActivity edit = startedFrom(info, EditPasswordActivity.class);
        ((EditText) edit.findViewById(R.id.et_editpassword_old)).setText(oldPassword);
        ((EditText) edit.findViewById(R.id.et_editpassword_new)).setText(newPassword);
        edit.findViewById(R.id.btn_editpassword_update).performClick();
        idle();
        return edit;
    }

    @Test
    public void merchantInfoShowsStadiumAccountAndSites() {
        MerchantInfoActivity info = merchantInfo(loginToMain());
        assertEquals("星光体育馆", text(info, R.id.tv_merchantinfo_name));
        assertEquals("深圳市南山区科技园体育路8号", text(info, R.id.tv_merchantinfo_address));
        assertEquals("13800138000", text(info, R.id.tv_merchantinfo_account));
        LinearLayout sites = (LinearLayout) info.findViewById(R.id.ll_merchantinfo_sites);
        List<String> rows = new ArrayList<>();
        // Each child row joins its left text (ball name) and its right text (site list) with a
        // space, giving e.g. "足球 1号场,2号场".
        for (int i = 0; i < sites.getChildCount(); i++)
            rows.add(text(sites.getChildAt(i), R.id.tv_merchantinfo_item_left) + " "
                    + text(sites.getChildAt(i), R.id.tv_merchantinfo_item_right));
        assertEquals(Arrays.asList("足球 1号场,2号场", "羽毛球 1号场,2号场,3号场,4号场"), rows);
    }

    @Test
    public void stadiumWithoutBallsShowsNoSites() throws Exception {
        // LocalTables.table is reached through reflection; clearing its "StadiumBall" list before
        // logging in leaves the stadium with no balls.
        Method table = LocalTables.class.getDeclaredMethod("table", String.class);
        table.setAccessible(true);
        ((List<?>) table.invoke(null, "StadiumBall")).clear();
        MerchantInfoActivity info = merchantInfo(loginToMain());
        // Even with an empty ball list, the loading dialog must be closed and no site rows are
        // added.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((LinearLayout) info.findViewById(R.id.ll_merchantinfo_sites)).getChildCount());
    }

    @Test
    public void rightOldPasswordSetsTheNewOne() {
        MainActivity main = loginToMain();
        // "123456" is the seeded password. A successful change leads back to LoginActivity with
        // the account already filled in.
        EditPasswordActivity edit = changePassword(main, "123456", "654321");
        LoginActivity login = startedFrom(edit, LoginActivity.class);
        assertEquals("13800138000", text(login, R.id.et_account));
        assertTrue(edit.isFinishing());
        // The "finish" broadcast closes the main screen left behind.
        assertTrue(main.isFinishing());
        // After the change, the old password starts no screen and the new one opens MainActivity,
        // so the change reached the store that login checks.
        assertNull(shadowOf(login("13800138000", "123456")).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login("13800138000", "654321")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        EditPasswordActivity edit = changePassword(loginToMain(), "111111", "654321");
        // A wrong old password starts no screen, shows a toast and empties the old-password field.
        // The stored password is untouched, since "123456" still logs in.
        assertNull(shadowOf(edit).getNextStartedActivity());
        assertEquals("原密码验证失败,请重新输入！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(edit, R.id.et_editpassword_old));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login("13800138000", "123456")).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutForgetsTheOwner() {
        MainActivity main = loginToMain();
        main.findViewById(R.id.tv_main_tab_statistical).performClick();
        main.findViewById(R.id.btn_exit).performClick();
        // Logout has to clear both the saved owner and the in-memory one held by App, then finish
        // main and start LoginActivity.
        assertNull(AppSettings.getOwner(main));
        assertNull(App.getOwner());
        assertTrue(main.isFinishing());
        startedFrom(main, LoginActivity.class);
    }

    @Test
    public void settingsKeepOwnerAndStadiumUntilCleared() {
        login("13800138000", "123456");
        Context context = RuntimeEnvironment.getApplication();
        StadiumOwner owner = AppSettings.getOwner(context);
        // The owner saved at login carries its mobile, its object id and its stadium's object id.
        assertEquals("13800138000 owner01 stadium01", owner.getMobile() + " " + owner.getObjectId() + " "
                + owner.getStadium().getObjectId());
        // The password is not kept on the device.
        assertEquals("", context.getSharedPreferences("share_date", Context.MODE_PRIVATE).getString("password", ""));
        Stadium stadium = AppSettings.getStadium(context);
        // The ball list [1, 3] holds ball codes; OrdersTest shows that codes 1 and 3 name 足球 and
        // 羽毛球.
        assertEquals("stadium01 星光体育馆 0755-86001234 深圳市南山区科技园体育路8号 http://img.stadium.invalid/stadium01.png [1, 3]",
                stadium.getObjectId() + " " + stadium.getName() + " " + stadium.getTel() + " " + stadium.getAddress()
                        + " " + stadium.getAvatar() + " " + stadium.getBall());
        // Saving null clears each entry, so both getters return null afterwards.
        AppSettings.saveOwner(context, null);
        AppSettings.saveStadium(context, null);
        assertNull(AppSettings.getOwner(context));
        assertNull(AppSettings.getStadium(context));
    }
}
