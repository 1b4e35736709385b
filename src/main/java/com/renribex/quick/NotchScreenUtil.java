/*
 * Detects a display notch and its height in pixels, with one has/size pair of methods per vendor.
 * getDeviceBrand maps the build's manufacturer and brand to a code from 0 to 4, or -1, and a
 * caller picks the matching pair by that code. The checks read a system property, a
 * package-manager feature, a framework resource or a vendor class loaded by reflection. When that
 * source is absent, the has-check answers false. Size methods with no vendor source of their own
 * return the status bar height.
 */
package com.renribex.quick;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 刘海屏：按各厂商公开的方式判断是否有刘海并取其高度（像素）；
 * 厂商的类或资源不存在即视为没有刘海。
 */
public class NotchScreenUtil {

    /**
     * 0 小米，1 OPPO，2 华为（含荣耀），3 vivo，4 三星，-1 其他
     */
    public static int getDeviceBrand() {
        // Manufacturer and brand are joined and lower-cased, so a match in either counts. The
        // tests run in order and the first match wins: "HUAWEI HONOR" becomes "huawei honor" and
        // returns 2, and a string holding both "oppo" and "vivo" returns 1.
        String brand = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase();
        if (brand.contains("xiaomi")) {
            return 0;
        } else if (brand.contains("oppo")) {
            return 1;
        } else if (brand.contains("huawei") || brand.contains("honor")) {
            return 2;
        } else if (brand.contains("vivo")) {
            return 3;
        } else if (brand.contains("samsung")) {
            return 4;
        }
        return -1;
    }

    public static boolean hasNotchInScreenAtXIAOMI(Context context) {
        // Putting the constant first makes a null property give false instead of an exception; any
        // value other than "1" means no notch.
        return "1".equals(SystemProperties.getInstance().get("ro.miui.notch"));
    }

    public static int getNotchSizeAtXiaomi(Context context) {
        // getIdentifier returns 0 for a missing resource, so when the framework has no
        // notch_height dimension the status bar height is used instead.
        int id = context.getResources().getIdentifier("notch_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : getStatusBarHeight(context);
    }

    public static boolean hasNotchInScreenAtHuawei(Context context) {
        Object has = invokeHuawei(context, "hasNotchInScreen");
        return has instanceof Boolean && (Boolean) has;
    }

    public static int getNotchSizeAtHuawei(Context context) {
        Object size = invokeHuawei(context, "getNotchSize");
        // Only an int array of at least two elements counts, and its second element is returned; a
        // null from a failed call or a shorter array gives 0.
        return size instanceof int[] && ((int[]) size).length > 1 ? ((int[]) size)[1] : 0;
    }

    private static Object invokeHuawei(Context context, String method) {
        try {
            Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // The vendor methods are static and take no arguments, hence the null receiver. Any
            // failure, including the class not existing on this device, becomes null, which
            // callers read as no notch.
            return util.getMethod(method).invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasNotchInScreenAtOppo(Context context) {
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int getNotchSizeAtOppo(Context context) {
        return getStatusBarHeight(context);
    }

    public static boolean hasNotchInScreenAtVivo(Context context) {
        try {
            Class<?> ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
            // The vendor check takes an int flag. A missing class, a non-Boolean result or a null
            // result all land in the catch and answer false.
            return (Boolean) isFeatureSupport.invoke(null, MainActivity.NOTCH_IN_SCREEN_VOIO_MARK);
        } catch (Throwable e) {
            return false;
        }
    }

    public static int getNotchSizeAtVivo(Context context) {
        return getStatusBarHeight(context);
    }

    public static boolean hasNotchInScreenAtSumung(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
        // A cutout is reported only when the framework declares this string resource and its value
        // is non-empty.
        return id > 0 && !TextUtils.isEmpty(res.getString(id));
    }

    public static int getNotchSizeAtSumung(Context context) {
        return getStatusBarHeight(context);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform has no status_bar_height dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
