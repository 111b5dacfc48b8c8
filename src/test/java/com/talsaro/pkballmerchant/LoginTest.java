/*
 * Robolectric tests of LoginActivity: the seeded account opening the main screen, refusals for a
 * wrong password or an empty field, leaving with two back presses, and the loading dialog shown
 * while the login answer is pending. Most tests submit through the login helpers of TestSupport.
 * The dialog test fills in the fields and clicks by hand, so it can inspect the dialog before
 * idle() lets the answer arrive.
 */
package com.talsaro.pkballmerchant;

import com.talsaro.pkballmerchant.activity.LoginActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talsaro.pkballmerchant.model.entity.Stadium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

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
    public void stadiumSavedOnTheDeviceDoesNotStopTheLogin() throws Exception {
        // The path is relative, so the serialized Stadium lands under the working directory. The
        // test only needs the login to still reach the main screen while that file exists.
        File saved = new File("sdcard/pkballmerchant/stadium.txt");
        saved.getParentFile().mkdirs();
        Stadium stadium = new Stadium();
        stadium.setName("星光体育馆");
        stadium.setBall(new ArrayList<>(Arrays.asList(1, 3)));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(saved))) {
            out.writeObject(stadium);
        }
        // finally removes the file first and then each parent directory, innermost first, because
        // File.delete removes a directory only when it is empty.
        try {
            loginToMain();
        } finally {
            saved.delete();
            saved.getParentFile().delete();
            saved.getParentFile().getParentFile().delete();
        }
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
        // The first back press only warns with a toast; the second one finishes the screen.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(login.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldIsRefused() {
        // An empty password starts no screen and shows a toast.
        LoginActivity login = login("13800138000", "");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("您没有输入完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadingDialogDrawsItsIndicatorUntilTheAnswer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The dialog is already showing right after the click, because the answer only arrives at
        // idle().
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The indicator is taken to be the first child of the view group that holds the dialog's
        // message text.
        View indicator = ((ViewGroup) loading.findViewById(R.id.tv_dialog_msg).getParent()).getChildAt(0);
        // UNSPECIFIED lets the indicator take its own size. Laying it out at that size before
        // drawing matters, because Bitmap.createBitmap needs a width and height above zero.
        indicator.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        indicator.layout(0, 0, indicator.getMeasuredWidth(), indicator.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
        indicator.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // drawn turns true once any pixel differs from the first one, so a blank or single-colour
        // indicator leaves it false.
        boolean drawn = false;
        for (int pixel : pixels)
            drawn |= pixel != pixels[0];
        assertTrue(drawn);
        // idle() delivers the login answer, and that answer must close the dialog.
        idle();
        assertFalse(loading.isShowing());
    }
}
