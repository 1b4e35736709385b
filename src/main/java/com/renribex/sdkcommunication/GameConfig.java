/*
 * Process-wide SDK settings held in static fields: fixed result codes and network status strings,
 * plus mutable identity, channel, orientation and server values that other code assigns at run
 * time. Mutable fields start empty, zero or false, except UID and FIND_UID, which start null.
 */
package com.renribex.sdkcommunication;

import android.content.Context;

public class GameConfig {

    /**
     * Outcome codes 0 to 3 for an operation's result.
     */
    public static final int RESULT_OK = 0;
    public static final int RESULT_PENDING = 1;
    public static final int RESULT_CANCELLED = 2;
    public static final int RESULT_FAILED = 3;
    public static final String NET_OK = "netOK";
    public static final String NET_ON_FAILURE = "netFaiure";


    public static String UID ;
    public static String FIND_UID;

    public static String IMEI = "";
    public static String SUB_CHANNEL_SALE = "";
    public static String ADVID = "";
    public static String SOLE = "";
    public static int USERTYPE = 0; // 0 本地用户，1，平台用户
    public static boolean IS_LOGIN_SUCCESS = false; // false 未登录，true 登录


    public static boolean ALLOW_PORTRAIT = true; // false横屏，true竖屏
    public static String APPID = "";
    public static String CHANNEL_ID = "";
    public static String SCRREN_PORTRAIT = "SCRREN_PORTRAIT";
    public static String SCRREN_LANDSCAPE = "SCRREN_LANDSCAPE";
    /**
     * Holds one of the two screen strings above and starts equal to SCRREN_PORTRAIT.
     */
    public static String CRRENT_SCREEN = "SCRREN_PORTRAIT";

    public static final String VERSION = "v1.4.2";// 版本号

    //商户号
    public static final String MCH_ID = "YOUR_MCH_ID";

    //APPKEY
    public static String APPKEY = "";

    //游戏的程序ID
    public static String GAMEID = "";

    public static String APPCODE = "";

    //登录服与SDK服的地址，运行或测试时可指向本机
    public static String LOGIN_SERVER = "https://login.gamesdk.example";
    public static String SDK_SERVER = "https://sdk.gamesdk.example";

    // 默认true
    public static final boolean TOUCH_OUTSIDE = true;
    public static final boolean DEBUG = true;
    /**
     * The only instance member; every other field is static, so those values are shared without
     * any instance.
     */
    public Context context;
}
