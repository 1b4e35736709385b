/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The crash reporter's set-up: no report is sent anywhere.
 */
package com.veltevio.sdkf.p;

import android.content.Context;

import java.util.UUID;

public class l {
    private static final String uuid = UUID.randomUUID().toString();

    /** Set-up, type and version go nowhere: the stand-in reports nothing. */
    public static void a(Context context, String key) {
    }

    public static void a(String sdkType) {
    }

    public static void b(String appVersion) {
    }

    public static String b() {
        return uuid;
    }
}
