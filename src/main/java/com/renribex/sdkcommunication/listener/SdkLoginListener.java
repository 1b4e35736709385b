/*
 * Login callbacks: success and account switch deliver an AuthEntity; errors deliver only a
 * message.
 */
package com.renribex.sdkcommunication.listener;

import com.renribex.sdkcommunication.entity.AuthEntity;

/**
 * 登录状态回调
 */
public interface SdkLoginListener {
    void onLoginSuccess(AuthEntity authEntity);
    void onLoginCancel();
    void onLogout();
    void onError(String msg);
    void onAccoutSwitch(AuthEntity authEntity);
}
