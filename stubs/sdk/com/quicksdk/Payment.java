/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: only the
 * members that this project calls. Billing: it answers unpaid, with the order's cp order id, unless a test has set it to paid.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

import java.util.UUID;

public class Payment {
    private static final Payment instance = new Payment();
    private static boolean answerPaid;

    public static Payment getInstance() {
        return instance;
    }

    /** For tests only: whether pay answers paid. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void pay(Activity activity, OrderInfo order, GameRoleInfo roleInfo) {
        if (QuickSDK.getInstance().payNotifier == null) {
            return;
        }
        if (answerPaid) {
            QuickSDK.getInstance().payNotifier.onSuccess(UUID.randomUUID().toString(), order.getCpOrderID(), order.getExtrasParams());
        } else {
            QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "no payment was made");
        }
    }
}
