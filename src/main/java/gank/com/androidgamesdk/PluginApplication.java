/*
 * Application subclass that adds nothing to QuickSdkApplication beyond calling its onCreate.
 */
package gank.com.androidgamesdk;

import com.quicksdk.QuickSdkApplication;

/**
 *  请把Application配置在AndroidManifest中，否则部分SDK无法正常使用
 */
public class PluginApplication extends QuickSdkApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
