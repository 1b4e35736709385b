/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The application context.
 */
package com.veltevio.sdkf.o;

import android.app.ActivityThread;
import android.content.Context;

public class b {
    public static Context a() {
        return ActivityThread.currentApplication();
    }
}
