/*
 * Shows messages through one shared Toast, so a new message replaces the visible text instead of
 * queueing another toast.
 */
package com.renribex.sdkcommunication;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
	/**
	 * The method that first creates it fixes its duration and context; later calls to either
	 * method only change its text.
	 */
	private static Toast toast;
    public static void showToastShort(Context context, String  toastMsg) {
        if (null == toast) {
            toast = Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(toastMsg);
        }
        toast.show();
    }
    public static void showToastLong(Context context, String  toastMsg) {
        if (null == toast) {
            toast = Toast.makeText(context, toastMsg, Toast.LENGTH_LONG);
        } else {
            toast.setText(toastMsg);
        }
        toast.show();
    }
}
