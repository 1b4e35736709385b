/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The SDK type.
 */
package com.veltevio.sdkf.a;

public class b {
    private static final b instance = new b();
    private static final int SDK_TYPE = 1;

    public static b a() {
        return instance;
    }

    public int e() {
        return SDK_TYPE;
    }
}
