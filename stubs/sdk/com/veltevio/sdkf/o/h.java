/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The log switches and the log call.
 */
package com.veltevio.sdkf.o;

import android.util.Log;

public class h {
    private static boolean logOpen = true;

    public static void a(boolean open) {
        logOpen = open;
    }

    /** The debug switch: the stand-in has no debug output. */
    public static void b(boolean open) {
    }

    public static void a(String tag, String msg) {
        if (logOpen) {
            Log.i(tag, msg);
        }
    }
}
