/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The crash reporter's set-up: no report is sent anywhere.
 */
package com.veltevio.sdkf.p;

import android.content.Context;

import java.util.UUID;

public class l {
    private static final String uuid = UUID.randomUUID().toString();
    private static String appKey;
    private static String type;
    private static String version;

    public static void a(Context context, String key) {
        appKey = key;
    }

    public static void a(String sdkType) {
        type = sdkType;
    }

    public static void b(String appVersion) {
        version = appVersion;
    }

    public static String b() {
        return uuid;
    }
}
