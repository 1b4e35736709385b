/*
 * Static, stateless helpers for the game Activity's window. closeAndroidPDialog reaches the
 * platform's ActivityThread by reflection and sets its hidden-API warning flag, so the
 * compatibility dialog counts as already shown. NavigationBarStatusBar puts the decor view into
 * sticky immersive full screen and is meant to be called with the focus value from a window-focus
 * callback.
 */
package com.renribex.quick;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InjectUtil {

    /**
     * Keeps Android 9's "detected problems with API compatibility" dialog from showing by marking
     * the warning as already shown; any reflection failure is ignored.
     */
    public static void closeAndroidPDialog() {
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = cls.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver; its result
            // is the instance whose field is set below.
            Object activityThread = currentActivityThread.invoke(null);
            Field shown = cls.getDeclaredField("mHiddenApiWarningShown");
            shown.setAccessible(true);
            shown.setBoolean(activityThread, true);
        } catch (Throwable e) {
        }
    }

    /**
     * 获得焦点时进入沉浸式全屏：隐藏状态栏和导航栏
     */
    public static void NavigationBarStatusBar(Activity activity, boolean hasFocus) {
        // Losing focus changes nothing, so the flags set on the last gain stay in place.
        if (hasFocus) {
            // The LAYOUT flags lay content out as if the bars were gone, so it does not jump when
            // they hide; IMMERSIVE_STICKY lets a swipe show the bars briefly and then hides them
            // again.
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
