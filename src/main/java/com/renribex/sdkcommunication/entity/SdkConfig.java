/*
 * Mutable configuration bag for the SDK: identifiers, keys, service addresses, display options and
 * feature switches are each set through a setter and read back through a getter, with no
 * validation or derived values. The int display fields are meant to hold the constants declared
 * here, but nothing enforces that. Boolean switches start false and Strings start null, so a
 * freshly built instance describes the test environment with every switch off until the caller
 * sets otherwise.
 */
package com.renribex.sdkcommunication.entity;

/**
 * SDK的参数配置类
 */
public class SdkConfig {
    private String channelid ; //渠道登录标识
    private String gameid;// 游戏id
    private String appkey;
    private String cpid;// 渠道号

    /**
     * Orientation codes for scrren_oritentation; because an unset int is 0, a new config reads as
     * SCRREN_LANDSPACE by default.
     */
    public static final int SCRREN_LANDSPACE = 0 ;//横屏
    public static final int SCRREN_PORTRAIT = 1 ;//竖屏

    /**
     * Codes for assit_showing; they start at 2, so the field's default 0 matches neither
     * ASSIST_SHOW nor ASSIST_HIDE until a setter runs.
     */
    public static final int ASSIST_SHOW = 2;//显示
    public static final int ASSIST_HIDE = 3;//隐藏

    /**
     * Holds one of the SCRREN_ constants; it is independent of the String screenOrentation field
     * below, and setting one does not update the other.
     */
    private int scrren_oritentation;
    private int assit_showing ;

    private String appid;

    private String gift_url;
    private boolean isGank;
    private String channelGameName;
    private String channelGameid;
    private String sole;//唯一 UUID
    private String contact_url;
    private String post_url;
    private String sp_config;
    private String sub_channelid;
    private String advId;//渠道ID
    /**
     * Free-form String; this class has no conversion to or from the int orientation code.
     */
    private String screenOrentation;
    /**
     * Null until setExitTitle is called.
     */
    private ExitTitle exitTitle;

    private String gankgameid;
    private String gankchannelid;

    private boolean hidetor;//隐藏tor

    private boolean hideui;//隐藏悬浮球

    /**
     * Defaults to false, so a config that never calls setRelease(true) selects the test
     * environment.
     */
    private boolean release;//release 为true 代表正式环境，false 代表测试环境

    private boolean isanti;//是否需要防沉迷 需要设置为true

    private boolean isAutoHide;//是否自动缩为悬浮球

    private boolean fristInstall;//是否第一次安装

    public String getGameid() {
        return gameid;
    }

    public void setGameid(String gameid) {
        this.gameid = gameid;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public int getScrren_oritentation() {
        return scrren_oritentation;
    }

    /**
     * Accepts any int; a value other than SCRREN_LANDSPACE or SCRREN_PORTRAIT is stored unchanged.
     */
    public void setScrren_oritentation(int scrren_oritentation) {
        this.scrren_oritentation = scrren_oritentation;
    }

    public int getAssit_showing() {
        return assit_showing;
    }

    /**
     * Accepts any int, including 0 or values outside ASSIST_SHOW and ASSIST_HIDE.
     */
    public void setAssit_showing(int assit_showing) {
        this.assit_showing = assit_showing;
    }

    public String getGankgameid() {
        return gankgameid;
    }

    public void setGankgameid(String gankgameid) {
        this.gankgameid = gankgameid;
    }

    public String getGankchannelid() {
        return gankchannelid;
    }

    public void setGankchannelid(String gankchannelid) {
        this.gankchannelid = gankchannelid;
    }

    /**
     * The accessor names differ from the field: isGank() reads it and setGank() writes it.
     */
    public boolean isGank() {
        return isGank;
    }

    public void setGank(boolean gank) {
        isGank = gank;
    }

    public String getChannelGameName() {
        return channelGameName;
    }

    public void setChannelGameName(String channelGameName) {
        this.channelGameName = channelGameName;
    }

    public String getChannelGameid() {
        return channelGameid;
    }

    public void setChannelGameid(String channelGameid) {
        this.channelGameid = channelGameid;
    }

    public String getSole() {
        return sole;
    }

    public void setSole(String sole) {
        this.sole = sole;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    public String getContact_url() {
        return contact_url;
    }

    public void setContact_url(String contact_url) {
        this.contact_url = contact_url;
    }

    public String getPost_url() {
        return post_url;
    }

    public void setPost_url(String post_url) {
        this.post_url = post_url;
    }

    public String getGift_url() {
        return gift_url;
    }

    public void setGift_url(String gift_url) {
        this.gift_url = gift_url;
    }

    public String getSp_config() {
        return sp_config;
    }

    public void setSp_config(String sp_config) {
        this.sp_config = sp_config;
    }

    public String getSub_channelid() {
        return sub_channelid;
    }

    public void setSub_channelid(String sub_channelid) {
        this.sub_channelid = sub_channelid;
    }

    public String getAdvId() {
        return advId;
    }

    public void setAdvId(String advId) {
        this.advId = advId;
    }

    public String getScreenOrentation() {
        return screenOrentation;
    }

    public void setScreenOrentation(String screenOrentation) {
        this.screenOrentation = screenOrentation;
    }

    public boolean isHidetor() {
        return hidetor;
    }

    public void setHidetor(boolean hidetor) {
        this.hidetor = hidetor;
    }

    public boolean isRelease() {
        return release;
    }

    public void setRelease(boolean release) {
        this.release = release;
    }

    public boolean isHideui() {
        return hideui;
    }

    public void setHideui(boolean hideui) {
        this.hideui = hideui;
    }

    public ExitTitle getExitTitle() {
        return exitTitle;
    }

    public void setExitTitle(ExitTitle exitTitle) {
        this.exitTitle = exitTitle;
    }

    /**
     * The getter is named isIsanti because the field itself already starts with is.
     */
    public boolean isIsanti() {
        return isanti;
    }

    public void setIsanti(boolean isanti) {
        this.isanti = isanti;
    }

    public boolean isAutoHide() {
        return isAutoHide;
    }

    public void setAutoHide(boolean autoHide) {
        isAutoHide = autoHide;
    }

    public void setFristInstall(boolean fristInstall) {
        this.fristInstall = fristInstall;
    }

    public boolean isFristInstall() {
        return fristInstall;
    }
}
