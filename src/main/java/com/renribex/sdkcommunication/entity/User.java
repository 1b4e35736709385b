/*
 * Login user record that adds token, vip, bind state, apps and openname on top of SdkUser, each
 * with a plain getter and setter.
 */
package com.renribex.sdkcommunication.entity;

/**
 * 渠道的用户的基本信息
 */
public class User extends com.renribex.sdkcommunication.entity.SdkUser {
    /**
     * Type codes kept as the Strings "1" to "3"; no field in this class stores or compares them.
     */
    public static final String PHONE_USER = "1";
    public static final String ACCONT_USER = "2";
    public static final String TOR_USER = "3";
    private String token;//登录后返回的成功标志
    private String vip;
    private boolean isbind;
    private String apps;
    private String openname;

    /**
     * Overrides SdkUser's token accessors, so a read through an SdkUser reference returns this
     * class's token field.
     */
    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public boolean isIsbind() {
        return isbind;
    }

    public void setBind(boolean bind) {
        isbind = bind;
    }

    public String getApps() {
        return apps;
    }

    public void setApps(String apps) {
        this.apps = apps;
    }

    public String getOpenname() {
        return openname;
    }

    public void setOpenname(String openname) {
        this.openname = openname;
    }
}
