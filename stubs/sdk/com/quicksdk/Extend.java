/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: only the
 * members that this project calls. The channel type and the device id.
 */
package com.quicksdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class Extend {
    private static final Extend instance = new Extend();
    /** The channel type of this stand-in channel. */
    private static final int CHANNEL_TYPE = 1;

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return CHANNEL_TYPE;
    }

    /** The device's ANDROID_ID, else an id made once and kept for this install. */
    public String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("quicksdk", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
