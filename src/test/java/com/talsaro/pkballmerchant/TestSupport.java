package com.talsaro.pkballmerchant;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.talsaro.greendao.DaoSession;
import com.talsaro.pkballmerchant.activity.LoginActivity;
import com.talsaro.pkballmerchant.app.App;
import com.talsaro.pkballmerchant.util.CacheManager;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import cn.bmob.v3.LocalTables;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: each test starts from the seed data and an empty local cache, as a
 * fresh install would (Robolectric keeps static fields from one test to the next).
 */
public abstract class TestSupport {

    @Before
    public void freshInstall() throws Exception {
        // Each test starts again from the seed records.
        LocalTables.reset();
        Field session = App.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        // The old database is closed before its session is dropped, so no open handle is carried
        // into the next test.
        if (session.get(null) != null)
            ((DaoSession) session.get(null)).getDatabase().close();
        // Clearing these lets no login or cache from an earlier test leak in.
        for (String name : new String[]{"owner", "stadium", "daoSession"})
            setStatic(App.class, name, null);
        setStatic(CacheManager.class, "instance", null);
        // 0L keeps the value a Long for the long field.
        setStatic(LoginActivity.class, "lastBackPressTime", 0L);
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs what the main looper holds, including the stand-in server's answers and short delays. */
    protected static void idle() {
        // This runs 10 × 500 ms, about 5 s of looper time. Anything posted to run later than that
        // stays queued.
        for (int i = 0; i < 10; i++)
            shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    /** Logs in on the login screen with the given account and returns that screen. */
    protected static LoginActivity login(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
        return login;
    }

    /** Logs in as the seed's owner and opens the main screen that the login leads to. */
    protected static MainActivity loginToMain() {
        // getNextStartedActivity takes the intent off the queue. It returns null if the login
        // started nothing, and the next line then fails.
        Intent next = shadowOf(login("13800138000", "123456")).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Opens the activity that the given one started last. */
    protected static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }
}
