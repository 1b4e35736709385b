/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. Whether this is the app's main process.
 */
package com.veltevio.sdkf.o;

import android.app.Application;

public class k {
    public static boolean a() {
        return b.a().getPackageName().equals(Application.getProcessName());
    }
}
