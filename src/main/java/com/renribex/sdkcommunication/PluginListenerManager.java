/*
 * Static holder for one SDK init listener and one SdkConfig, so code that cannot pass them
 * directly can set them and fetch them later. Each setter replaces the previous value, and each
 * getter returns null until its value is set.
 */
package com.renribex.sdkcommunication;

import com.renribex.sdkcommunication.entity.SdkConfig;
import com.renribex.sdkcommunication.listener.SdkInitListener;

public class PluginListenerManager {

    private static SdkInitListener sdkInitListener;
    private static SdkConfig mSdkConfig;

    public static void setSdkInitListener(SdkInitListener sdkInitListener) {
        PluginListenerManager.sdkInitListener = sdkInitListener;
    }

    public static SdkInitListener getSdkInitLister() {
        return sdkInitListener;
    }

    public static void setSdkConfig(SdkConfig sdkConfig) {
        PluginListenerManager.mSdkConfig = sdkConfig;
    }

    public static SdkConfig getSdkConfig() {
        return mSdkConfig;
    }
}
