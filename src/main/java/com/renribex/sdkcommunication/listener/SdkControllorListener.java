/*
 * Callbacks mirroring the Android Activity lifecycle and related events, such as back press,
 * focus, results, configuration, new intents, saved state and permission results. Every method
 * also takes the Activity the event belongs to, so one implementation can serve whichever Activity
 * forwards its callbacks.
 */
package com.renribex.sdkcommunication.listener;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * 渠道对生命周期管理的类
 */
public interface SdkControllorListener {
    void onCreate(Activity activity);
    void onStart(Activity activity);
    void onResume(Activity activity);
    void onPause(Activity activity);
    void onStop(Activity activity);
    void onRestart(Activity activity);
    void onBackPressed(Activity activity);//点击了返回按钮
    void onDestroy(Activity activity);
    void onWindowFocusChanged(Activity activity,boolean hasFocus);
    void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data);
    void onConfigurationChanged(Activity activity, Configuration newConfig);
    void onNewIntent(Activity activity,Intent intent);
    void onSaveInstanceState(Activity activity,Bundle outState);
    void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults);
}
