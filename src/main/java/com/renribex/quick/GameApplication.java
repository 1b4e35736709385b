/*
 * Uses PluginApplication's startup unchanged; onCreate adds nothing beyond calling super.
 */
package com.renribex.quick;

import gank.com.androidgamesdk.PluginApplication;

public class GameApplication extends PluginApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
