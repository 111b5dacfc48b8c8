/*
 * Screen measurements: dp to pixel conversion with the application's display density, and the
 * default display's width and height in pixels.
 */
package com.talsaro.pkballmerchant.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talsaro.pkballmerchant.app.App;

/**
 * <p>屏幕工具类</p>
 */
public class ScreenUtils {
    public static int dp2px(int dpVal) {
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3 dp at
        // density 1.5 gives 4.5 + 0.5, so 5.
        return (int) (dpVal * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Resources getResources() {
        return App.getInstance().getResources();
    }

    /**
     * 获取屏幕宽高（像素）
     */
    public static Integer[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;

        // Index 0 holds the width, index 1 the height.
        return new Integer[]{width, height};
    }
}
