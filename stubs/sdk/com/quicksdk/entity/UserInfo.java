/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: the signed-in
 * account that the login and switch-account notifiers get.
 */
package com.quicksdk.entity;

public class UserInfo {
    private final String uid;
    private final String token;
    private final int age;

    public UserInfo(String uid, String token, int age) {
        this.uid = uid;
        this.token = token;
        this.age = age;
    }

    public String getUID() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public int getAge() {
        return age;
    }
}
