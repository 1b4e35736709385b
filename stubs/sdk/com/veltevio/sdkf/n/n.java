/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The built-in version.
 */
package com.veltevio.sdkf.n;

public class n {
    public static final String VERSION = "1.0.0";

    public static String b() {
        return VERSION;
    }
}
