/*
 * Stand-in for the channel SDK that GPApiImpl is built on, which no registry serves (its plug-in is
 * not rebuilt): only the members that GPApiImpl calls. The calls that the facade and a plug-in both serve.
 */
package com.veltevio.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface IGPApi {
    String getVersion();

    void setLogOpen(boolean isOpen);

    void initSdk(Context ctx, String appid, String sdktoken, IGPSDKInitObsv cb);

    void login(Context ctx, IGPUserObsv cb);

    void login(Activity ctx, IGPUserObsv cb);

    void configure(int screenOrientation);

    void reLogin(Context ctx, IGPUserObsv cb);

    void buy(GPSDKGamePayment payment, IGPPayObsv cb);

    void createPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv cb);

    void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv cb);

    boolean isLogin();

    String getLoginToken();

    String getLoginUin();

    void logout();

    String getAccountName();

    void exit(IGPExitObsv cb);

    void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer);

    String getChannelName();

    void queryCertInfo(IGPQueryCertInfoObsv obsv);

    void openCertWindow(IGPOpenCertWindowObsv obsv);

    void onNewIntent(Activity ctx);

    void onActivityResult(Activity ctx, int requestCode, int resultCode, Intent data);

    void onStart(Activity ctx);

    void onCreate(Activity ctx);

    void onDestroy(Activity ctx);

    void onPause(Activity ctx);

    void onRestart(Activity ctx);

    void onResume(Activity ctx);

    void onStop(Activity ctx);
}
