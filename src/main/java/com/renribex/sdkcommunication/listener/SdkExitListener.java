/*
 * Exit outcome callbacks: onExit receives a Context, cancelExit receives nothing.
 */
package com.renribex.sdkcommunication.listener;

import android.content.Context;

/**
 * 退出回调
 */
public interface SdkExitListener {
    void onExit(Context context);
    void cancelExit();
}
