/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. GPApiImpl only hands this on to the plug-in.
 */
package com.veltevio.sdk.access;

public class GPSDKPlayerInfo {
}
