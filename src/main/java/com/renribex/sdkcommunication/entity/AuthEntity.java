/*
 * Carries one sign-in result to the game: the game URL and the values read from its query, the
 * token the client sent, and whether the game is open. It has plain fields with getters and
 * setters and checks nothing, so unset strings stay null and open stays false.
 */
package com.renribex.sdkcommunication.entity;

/**
 * 登录结果：游戏服返回的游戏地址及其参数
 */
public class AuthEntity {
    private String gameUid;
    private String gameid;
    private String channel;
    private String sign;
    /**
     * In GameApiTest this is the token the client posted in the login form, not a value taken from
     * the server's reply.
     */
    private String token;
    private String gameurl;
    private boolean open;//false 时显示 openContent（停服公告）
    private String openContent;

    public String getGameUid() {
        return gameUid;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getGameurl() {
        return gameurl;
    }

    public void setGameurl(String gameurl) {
        this.gameurl = gameurl;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getOpenContent() {
        return openContent;
    }

    public void setOpenContent(String openContent) {
        this.openContent = openContent;
    }
}
