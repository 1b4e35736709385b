/*
 * Holds a channel SDK user's uid, token and age; only the token can be read back, and the other
 * two have setters alone.
 */
package com.renribex.sdkcommunication.entity;

/**
 * 渠道SDK登录返回的用户信息
 */
public class SdkUser {
    private String uid;
    private String token;
    private int userage;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserage(int userage) {
        this.userage = userage;
    }
}
