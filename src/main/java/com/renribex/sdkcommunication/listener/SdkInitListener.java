/*
 * Init outcome callbacks, each given the Context; GameApiTest starts its sign-in from onSucceed.
 */
package com.renribex.sdkcommunication.listener;

import android.content.Context;

/**
 * 初始化回调
 */
public interface SdkInitListener {
    void onSucceed(Context context);
    void onError(Context context);
}
