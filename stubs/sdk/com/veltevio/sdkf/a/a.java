/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The SDK's set-up with the application context.
 */
package com.veltevio.sdkf.a;

import android.content.Context;

public class a {
    /** The stand-in has nothing to set up. */
    public static void a(Context ctx) {
    }
}
