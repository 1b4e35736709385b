/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: only the
 * members that this project calls. Init, exit, and the activity events that the game forwards, kept in order.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk instance = new Sdk();

    /** The forwarded activity events, oldest first, such as "onResume". */
    public final List<String> events = new ArrayList<>();

    public static Sdk getInstance() {
        return instance;
    }

    /** Succeeds when a product code and key are given. */
    public void init(Activity activity, String productCode, String productKey) {
        if (QuickSDK.getInstance().initNotifier == null) {
            return;
        }
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().initNotifier.onFailed("product code and key are required", "");
        } else {
            QuickSDK.getInstance().initNotifier.onSuccess();
        }
    }

    public void exit(Activity activity) {
        if (QuickSDK.getInstance().exitNotifier != null) {
            QuickSDK.getInstance().exitNotifier.onSuccess();
        }
    }

    public void onCreate(Activity activity) {
        events.add("onCreate");
    }

    public void onStart(Activity activity) {
        events.add("onStart");
    }

    public void onResume(Activity activity) {
        events.add("onResume");
    }

    public void onPause(Activity activity) {
        events.add("onPause");
    }

    public void onStop(Activity activity) {
        events.add("onStop");
    }

    public void onRestart(Activity activity) {
        events.add("onRestart");
    }

    public void onDestroy(Activity activity) {
        events.add("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        events.add("onNewIntent " + intent.getAction());
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        events.add("onActivityResult " + requestCode + " " + resultCode);
    }
}
