/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: only the
 * members that this project calls. Signs in one stand-in account per device; each account switch moves to the next one.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
    private static final User instance = new User();
    private static final int AGE = 18;

    private int account;
    private GameRoleInfo roleInfo;
    private boolean roleCreated;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        if (QuickSDK.getInstance().loginNotifier != null) {
            QuickSDK.getInstance().loginNotifier.onSuccess(signIn(activity));
        }
    }

    public void switchAccount(Activity activity) {
        if (QuickSDK.getInstance().switchAccountNotifier != null) {
            account++;
            QuickSDK.getInstance().switchAccountNotifier.onSuccess(signIn(activity));
        }
    }

    public void logout(Activity activity) {
        if (QuickSDK.getInstance().logoutNotifier != null) {
            QuickSDK.getInstance().logoutNotifier.onSuccess();
        }
    }

    private UserInfo signIn(Activity activity) {
        String uid = Extend.getInstance().getDeviceID(activity) + "_" + account;
        return new UserInfo(uid, UUID.randomUUID().toString(), AGE);
    }

    /** Keeps the last reported role, as the SDK would hand it on to its channel. */
    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        this.roleInfo = roleInfo;
        this.roleCreated = isCreate;
    }

    public GameRoleInfo getGameRoleInfo() {
        return roleInfo;
    }

    public boolean isRoleCreated() {
        return roleCreated;
    }
}
