/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The plug-in loader: a plug-in is handed to it with load, and the calls that waited for one go on.
 */
package com.veltevio.sdkf.b;

import android.content.Context;

import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdkf.n.GPApiImpl;

public class c {
    private static c instance;
    private volatile IGPApi plugin;

    public static synchronized c a() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    /** Set-up: the stand-in loads no plug-in file; one is handed in with load. */
    public static void a(Context ctx) {
        a();
    }

    /** Whether a loaded plug-in serves this call. */
    public boolean a(String method) {
        return plugin != null;
    }

    public IGPApi b(String method) {
        return plugin;
    }

    /** Hands in the plug-in, as a finished load would; null unloads it. */
    public void load(IGPApi plugin) {
        this.plugin = plugin;
        if (plugin != null) {
            GPApiImpl.getInstance().fillQueues();
        }
    }
}
