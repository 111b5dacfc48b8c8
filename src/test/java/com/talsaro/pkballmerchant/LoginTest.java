package com.talsaro.pkballmerchant;

import com.talsaro.pkballmerchant.activity.LoginActivity;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

    @Test
    public void rightAccountOpensMainScreen() {
        loginToMain();
        assertEquals("stadium01", com.talsaro.pkballmerchant.app.App.getStadium().getObjectId());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = login("13800138000", "654321");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("账号或密码不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTakesTwoBackPresses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldIsRefused() {
        LoginActivity login = login("13800138000", "");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("您没有输入完成", ShadowToast.getTextOfLatestToast());
    }
}
