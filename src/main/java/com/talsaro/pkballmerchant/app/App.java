package com.talsaro.pkballmerchant.app;

import android.app.Application;
import android.content.Context;

import com.talsaro.greendao.DaoMaster;
import com.talsaro.greendao.DaoSession;
import com.talsaro.pkballmerchant.model.entity.Stadium;
import com.talsaro.pkballmerchant.model.entity.StadiumOwner;
import com.talsaro.pkballmerchant.util.AppSettings;

/**
 * The application: holds the logged-in owner and his stadium, and the local cache database.
 */
public class App extends Application {

    /**
     * Logger prints only when this is true.
     */
    public static boolean ready;

    /**
     * Set in onCreate; getInstance returns null before the application is created.
     */
    private static App instance;
    private static StadiumOwner owner;
    private static Stadium stadium;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static StadiumOwner getOwner() {
        return owner;
    }

    public static void setOwner(StadiumOwner owner) {
        App.owner = owner;
    }

    /**
     * When memory holds no stadium, the one saved at the last login is restored.
     */
    public static Stadium getStadium() {
        if (stadium == null) {
            // Once read, the saved stadium stays in memory until setStadium replaces it.
            stadium = AppSettings.getStadium(getInstance());
        }
        return stadium;
    }

    public static void setStadium(Stadium stadium) {
        App.stadium = stadium;
    }

    /**
     * The one session of the cache database, opened at first use.
     */
    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // greenDAO's DevOpenHelper drops and recreates all tables on a schema upgrade, so the
            // cached rows are lost then.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "pkballmerchant-db", null);
            // The context is used only on the first call.
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }
}
