/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The SDK's stored values.
 */
package com.veltevio.sdkf.o;

import android.content.Context;

public class m {
    public static final String PREFS = "gp_sdk";

    public static String b(String key) {
        return b.a().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
