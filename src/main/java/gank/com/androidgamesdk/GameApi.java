/*
 * Connects the game's SDK-neutral listener interfaces to QuickSDK. A lazily created singleton
 * registers QuickSDK notifiers, starts its init, login, pay, exit and role calls, and forwards
 * activity lifecycle events. sdkInit reads the manifest meta-data into GameConfig and keeps the
 * activity as mContext. sdkLogin keeps its listener and activity in mloginListener and mActivity,
 * which bindLogin, setAlert, sdkPayPrice and sdkReport reuse, so sdkInit and sdkLogin must run
 * first. After a QuickSDK login or account switch, loadGame posts the uid and token to the login
 * server and turns the query string of the reply into an AuthEntity for the listener. HTTP replies
 * arrive on OkHttp background threads, so UI work is posted with runOnUiThread.
 */
package gank.com.androidgamesdk;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;

import com.renribex.sdkcommunication.GameConfig;
import com.renribex.sdkcommunication.entity.AuthEntity;
import com.renribex.sdkcommunication.entity.CommonPay;
import com.renribex.sdkcommunication.entity.RoleParam;
import com.renribex.sdkcommunication.entity.SdkUser;
import com.renribex.sdkcommunication.listener.SdkControllorListener;
import com.renribex.sdkcommunication.listener.SdkExitListener;
import com.renribex.sdkcommunication.listener.SdkInitListener;
import com.renribex.sdkcommunication.listener.SdkLoginListener;
import com.renribex.sdkcommunication.listener.SdkPayListener;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GameApi implements SdkControllorListener {

    /**
     * Log tag used by the exit, logout and account-switch callbacks; the pay failure logs use
     * their own tag.
     */
    public static String TAG = "GANKSDK";

    //单例的实例变量
    private static volatile GameApi mInstance;

    //当前Activity
    private Activity mActivity;

    //私有构造，保证单例
    private GameApi() {
    }

    //获取实例
    public static GameApi getInstance() {
        // The first check skips locking once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (GameApi.class) {
                if (mInstance == null) {
                    mInstance = new GameApi();
                }
            }
        }
        return mInstance;
    }

    /**
     * 初始化方法
     *
     * @param activity
     * @param sdkInitListener
     */
    public void sdkInit(final Activity activity, final SdkInitListener sdkInitListener) {
        // mContext is set only here, so killAppProcess and getContext depend on sdkInit having
        // run.
        mContext = activity;
        // Config is loaded first so GameConfig holds the ids and keys before any later request
        // reads them.
        loadConfig(activity);
        // The notifier is registered before Sdk.init below so that the init success or failure has
        // a receiver; both paths hand the sdkInit activity to the listener.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                sdkInitListener.onSucceed(activity);

            }

            @Override
            public void onFailed(String message, String trace) {
                sdkInitListener.onError(activity);

            }
        });


        // Every "=" is stripped from the code and key, the same way loadConfig treats its
        // GameConfig copies.
        String appcode = getMetaData(activity, "gankappcode");
        appcode = appcode.replace("=", "");
        String appkey = getMetaData(activity, "gankappkey");
        appkey = appkey.replace("=", "");
        Sdk.getInstance().init(activity, appcode, appkey);

    }

    /**
     * Fills the GameConfig id and key statics from the manifest meta-data; LOGIN_SERVER and
     * SDK_SERVER are not set here.
     */
    private void loadConfig(Activity activity) {
        GameConfig.GAMEID = getMetaData(activity, "gankgameid");
        GameConfig.CHANNEL_ID = getMetaData(activity, "gankchannelid");
        GameConfig.APPCODE = getMetaData(activity, "gankappcode");
        GameConfig.APPCODE = GameConfig.APPCODE.replace("=", "");
        GameConfig.APPKEY = getMetaData(activity, "gankappkey");
        GameConfig.APPKEY = GameConfig.APPKEY.replace("=", "");
    }

    /**
     * Reads a value from the application's manifest meta-data and returns its toString form, so a
     * number stored there comes back as text. Only a missing package gives ""; a key absent from
     * the meta-data leaves obj null, and the toString call then throws a NullPointerException that
     * reaches the caller.
     */
    public String getMetaData(Activity activity, String name) {
        String msg;
        try {
            PackageManager pm = activity.getPackageManager();
            ApplicationInfo appi = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Object obj = appi.metaData.get(name);
            msg = obj.toString();
        } catch (PackageManager.NameNotFoundException e) {
            msg = "";
            e.printStackTrace();
        }
        return msg;
    }


    /**
     * 退出，并设置退出回调
     */

    public void setExitNotifier(final SdkExitListener sdkExitListener, final Activity activity) {

        // Both branches end in Sdk.exit. When QuickSDK reports isShowExitDialog, exit is called at
        // once; otherwise only the positive button of this dialog calls it, and the negative
        // button just closes the dialog.
        if (QuickSDK.getInstance().isShowExitDialog()) {//是否强制显示退出框
            Sdk.getInstance().exit(activity);
        } else {
            new AlertDialog.Builder(activity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            Sdk.getInstance().exit(activity);
                        }
                    }).setNegativeButton("取消", null).show();
        }
        // Maps QuickSDK's exit result onto the listener: success calls onExit with the same
        // activity, and failure calls cancelExit.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "------logoutsuccess");
                // 退出成功
                sdkExitListener.onExit(activity);
            }

            @Override
            public void onFailed(String code, String trace) {
                // 退出失败
                sdkExitListener.cancelExit();
            }
        });
    }


    /**
     * 退出
     */

    public void sdkExit(final Activity activity) {

        // Same exit flow as setExitNotifier but registers no exit notifier, so the outcome goes to
        // whichever ExitNotifier was set last, if any.
        if (QuickSDK.getInstance().isShowExitDialog()) {//是否强制显示退出框
            Sdk.getInstance().exit(activity);
        } else {
            new AlertDialog.Builder(activity).setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {

                            Sdk.getInstance().exit(activity);
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }


    /**
     * 获取channeltype
     */

    public int getChannelType() {
        return Extend.getInstance().getChannelType();
    }

    /**
     * 获取设备码
     */

    public String getDeviceID(Activity activity) {
        return Extend.getInstance().getDeviceID(activity);
    }


    /**
     * 切换tips
     */

    public void setAccoutSwitch() {
        // Uses mActivity, which only sdkLogin sets, so before the first sdkLogin call this passes
        // null to switchAccount.
        User.getInstance().switchAccount(mActivity);
    }

    /**
     * Listener from the latest sdkLogin call; bindLogin reports its errors through it.
     */
    SdkLoginListener mloginListener;

    /**
     * 登录
     *
     * @param sdkLoginListener
     */

    public void sdkLogin(final SdkLoginListener sdkLoginListener, final Activity activity) {
        // Both fields are overwritten on every call, and each call replaces the login, logout and
        // switch notifiers, so only the latest listener receives events.
        mloginListener = sdkLoginListener;
        mActivity = activity;
        // On success the QuickSDK uid and token are exchanged with the game login server by
        // loadGame, and the server's reply, not this callback, reaches onLoginSuccess. Cancel and
        // failure go straight to the listener.
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                SdkUser user = new SdkUser();
                user.setUid(userInfo.getUID());
                user.setToken(userInfo.getToken());
                user.setUserage(userInfo.getAge());
                //通过uid，渠道id，produecode获取唯一uid
                loadGame(LOGIN_TYPE, userInfo.getUID(), userInfo.getToken(), sdkLoginListener);
            }

            /**
             * 点击登录界面的取消按钮时回调
             */
            @Override
            public void onCancel() {
                sdkLoginListener.onLoginCancel();
            }

            @Override
            public void onFailed(String message, String trace) {
                sdkLoginListener.onError(message);
            }
        });

        //注销回调
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // 注销成功回调
                Log.e(TAG, "-------logoutsuccess");
                sdkLoginListener.onLogout();
            }

            @Override
            public void onFailed(String message, String trace) {
                // 注销失败回调
                Log.e(TAG, "-------logoutonFailed" + message);
                // A failed logout is reported through onError, the same method used for login and
                // switch failures.
                sdkLoginListener.onError(message);
            }
        });

        //切换回调
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            // A successful switch runs the same server exchange as login but is tagged
            // SWITCH_TYPE, so the result goes to onAccoutSwitch instead. A cancelled switch is
            // ignored.
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.e(TAG, "切换成功");
                SdkUser user = new SdkUser();
                user.setUid(userInfo.getUID());
                user.setToken(userInfo.getToken());
                user.setUserage(userInfo.getAge());
                loadGame(SWITCH_TYPE, userInfo.getUID(), userInfo.getToken(), sdkLoginListener);
            }

            @Override
            public void onCancel() {
                //切换账号界面 取消
            }

            @Override
            public void onFailed(String message, String trace) {
                // 切换账号失败回调
                Log.e(TAG, "切换失败" + message);
                sdkLoginListener.onError(message);
            }
        });


        // 在UI线程调起登录
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // QuickSDK login is started on the UI thread; mActivity was set from the activity
                // argument above.
                User.getInstance().login(mActivity);
            }
        });
    }

    /**
     * Request kinds for loadGame: LOGIN_TYPE leads to onLoginSuccess, and any other value leads to
     * onAccoutSwitch.
     */
    private int LOGIN_TYPE = 1;
    private int SWITCH_TYPE = 2;
    /**
     * loadGame sets this to false when a reply carries GankClosesuitCement and never sets it back
     * to true. After one such reply, every later login or switch on this singleton is reported as
     * closed, and openContent keeps the text from the most recent such key.
     */
    boolean isOpen = true;
    String openContent;

    private void loadGame(final int type, String uid, final String token, final SdkLoginListener sdkLoginListener) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // channel_code is the QuickSDK channel type as a decimal string, and product_code is the
        // appcode with "=" removed.
        RequestBody formBody = new FormBody.Builder()
                .add("uid", uid)
                .add("token", token)
                .add("channel_code", Extend.getInstance().getChannelType() + "")
                .add("product_code", GameConfig.APPCODE)
                .build();
        // The game id goes into the query string with no key. For example, CHANNEL_ID "12" and
        // GAMEID "34" give a URL ending in /c/login/12.php?34.
        final Request request = new Request.Builder()
                .url(GameConfig.LOGIN_SERVER + "/c/login/" + GameConfig.CHANNEL_ID + ".php?" + GameConfig.GAMEID)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request asynchronously, and both callbacks run on an OkHttp background
        // thread, so every listener call below happens off the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sdkLoginListener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String loginUrl = response.body().string();
                loginUrl = loginUrl.replace("\\/", "/");
                loginUrl = loginUrl.replace("\"", "");
                String uid = "";
                String gameid = "";
                String channel = "";
                String sign = "";
                // The split keeps every piece but only value[1] is read, so any text after a
                // second "?" is dropped.
                String value[] = loginUrl.split("\\?");

                // Only the text after the first "?" is parsed; a body without "?" is the server's
                // error reply and goes to onError as it is.
                if (value.length < 2) {
                    sdkLoginListener.onError(loginUrl);
                    return;
                }
                String params = value[1];
                // Continuing the example, params uid=5&gameid=7 give uid "5" and gameid "7", while
                // channel and sign stay "".
                String[] args = params.split("&");
                for (String arg : args) {
                    // Each pair is split on "=" and only the first two pieces are kept, so a value
                    // containing "=" is cut, an empty value reads as "", and a key with no "=" part
                    // throws on index 1.
                    String k = arg.split("=")[0];
                    if (k.equals("uid")) {
                        uid = arg.split("=", -1)[1];
                        // The uid is also stored in GameConfig.UID, which recordPay sends as
                        // deviceid.
                        GameConfig.UID = uid;
                    } else if (k.equals("gameid")) {
                        gameid = arg.split("=", -1)[1];

                    } else if (k.equals("channel")) {
                        channel = arg.split("=", -1)[1];

                    }
                    if (k.equals("sign")) {
                        sign = arg.split("=", -1)[1];
                    }
                    if (k.equals("GankClosesuitCement")) {
                        isOpen = false;
                        openContent = arg.split("=", -1)[1];
                    }
                }

                AuthEntity authEntity = new AuthEntity();
                authEntity.setGameUid(uid);
                authEntity.setGameid(gameid);
                authEntity.setChannel(channel);
                authEntity.setSign(sign);
                authEntity.setToken(token);
                // gameurl receives the whole unescaped reply, including the part before "?".
                authEntity.setGameurl(loginUrl);

                if (!isOpen) {
                    authEntity.setOpen(false);
                    authEntity.setOpenContent(openContent);
                } else {
                    authEntity.setOpen(true);
                }

                if (type == LOGIN_TYPE) {
                    sdkLoginListener.onLoginSuccess(authEntity);
                } else {
                    sdkLoginListener.onAccoutSwitch(authEntity);
                }
            }
        });
    }


    //bindLogin
    public void bindLogin() {
        // Needs sdkLogin to have run first, because the device id lookup, the alert and the error
        // path all use mActivity and mloginListener.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        RequestBody formBody = new FormBody.Builder()
                .add("appid", GameConfig.GAMEID)
                .add("channelid", GameConfig.CHANNEL_ID)
                .add("device_code", Extend.getInstance().getDeviceID(mActivity))
                .build();

        final Request request = new Request.Builder()
                .url(GameConfig.SDK_SERVER + "/c/bind_login.php")
                .post(formBody)
                .addHeader("content-type", "application/json")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mloginListener.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {

                // A body that is not JSON goes to mloginListener.onError. A failure while reading
                // the body is only printed and is not reported.
                try {
                    String resBody = response.body().string();
                    JSONObject jsonObject = new JSONObject(resBody);
                    String code = jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    // Code "2" shows the server's msg in a dialog whose only button ends the app.
                    // Any other code, including a missing one read as "", reopens the QuickSDK
                    // login on the UI thread.
                    if (code.equals("2")) {
                        setAlert(msg);
                    } else {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                User.getInstance().login(mActivity);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    mloginListener.onError(e.getMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The dialog is built on the UI thread because this is called from an OkHttp callback. Its
     * single button calls killAppProcess, but it is cancelable by default, so back dismisses it
     * without ending the app.
     */
    private void setAlert(final String msg) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final AlertDialog alertDialog = new AlertDialog.Builder(mActivity)
                        .setMessage(msg)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                killAppProcess();
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }


    /**
     * Kills each process in the running-process list except its own, then its own, then calls
     * System.exit(0). Needs mContext from sdkInit, which is null before that call.
     */
    public void killAppProcess() {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }


    /**
     * 注销登录
     */

    public void logout(Activity activity) {
        // The result arrives through the LogoutNotifier that sdkLogin registers, as onLogout or
        // onError.
        User.getInstance().logout(activity);
    }

    /**
     * Set only by sdkInit; read by killAppProcess and getContext.
     */
    private Context mContext;

    /**
     * 支付
     */

    public void sdkPayPrice(CommonPay payEventParam, final SdkPayListener sdkPayListener, final Activity activity) {
        // Only success and failure reach the listener, and a cancelled payment calls neither.
        // Every failure is reported as code -1, with QuickSDK's code string as the message.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                sdkPayListener.paySucess();
            }

            @Override
            public void onCancel(String cpOrderID) {
                //取消回调  cpOrderID: 游戏订单号
            }

            @Override
            public void onFailed(String cpOrderID, String code, String data) {
                //支付失败回调 cpOrderID : 游戏订单号  code : 错误信息， data : 错误详情
                Log.e("sdkPayPrice", "sdkPayPrice cpOrderID--------" + cpOrderID);
                Log.e("sdkPayPrice", "sdkPayPrice message--------" + code);
                Log.e("sdkPayPrice", "sdkPayPrice trace--------" + data);
                sdkPayListener.payError(-1, code);
            }
        });


        // 用上报的角色信息实例化GameRoleInfo
        GameRoleInfo roleinfo = new GameRoleInfo();

        // Role data comes from the last sdkReport call; before any report it is the default
        // RoleParam created with the field. The role power is passed as the balance, and the VIP
        // level, party and create time are fixed values.
        roleinfo.setServerID("" + roleParam.getServerid());
        roleinfo.setServerName(roleParam.getServername() == null ? "" : roleParam.getServername());
        roleinfo.setGameRoleName(roleParam.getRolename() == null ? "" : roleParam.getRolename());
        roleinfo.setGameRoleID("" + roleParam.getRoleid());
        roleinfo.setGameBalance(roleParam.getRolepower() == null ? "" : roleParam.getRolepower());
        roleinfo.setVipLevel("1");
        roleinfo.setGameUserLevel("" + roleParam.getRolelevel());
        roleinfo.setPartyName("无");
        roleinfo.setRoleCreateTime("1000000000");


        // 调用QuickSDK充值接口发起充值
        OrderInfo order = new OrderInfo();
        // The attach value is used both as the order id and as the extras string.
        order.setCpOrderID(payEventParam.getAttach());
        order.setGoodsName("元");
        // Count and amount both take the money value, with a unit price of 1. For example, money 6
        // gives an order of 6 units at 1 each, 6 in total.
        order.setCount(payEventParam.getMoney());
        order.setAmount(payEventParam.getMoney());   // 订单总额，应和后台价格一致，不然可能无法进行支付
        order.setGoodsID("" + payEventParam.getProductid());
        order.setGoodsDesc(payEventParam.getProductdesc());
        order.setPrice(1);    // 道具单价，应和后台价格一致，不然可能无法进行支付
        order.setExtrasParams(payEventParam.getAttach()); // 此字段会在充值结果回调给游戏服
        // Payment is started on mActivity, which is stored by sdkLogin, so login must have
        // happened first.
        Payment.getInstance().pay(mActivity, order, roleinfo);
    }

    /**
     * @param commonPay     服务器传值payParam
     * @param orderInfo     quicksdk参数
     * @param roleInfo      quicksdk参数
     * @param sdkPayListener 回调
     */
    private void recordPay(CommonPay commonPay, final OrderInfo orderInfo, final GameRoleInfo roleInfo, final SdkPayListener sdkPayListener) {
        // Registers the order with the SDK server first, and starts the QuickSDK payment only when
        // the reply's stateCode is "0".
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // getamount is ten times the money value. deviceid carries the server uid from the last
        // login reply, not a device code.
        RequestBody formBody = new FormBody.Builder()
                .add("amount", "" + commonPay.getMoney())
                .add("getamount",String.valueOf(commonPay.getMoney()*10))
                .add("wareid", "" + commonPay.getProductid())
                .add("txid", commonPay.getAttach())
                .add("deviceid", GameConfig.UID)
                .add("appid", GameConfig.GAMEID)
                .add("channelid", GameConfig.CHANNEL_ID)
                .add("roleid", roleInfo.getGameRoleID())
                .add("rolename", roleInfo.getGameRoleName())
                .add("userdata", commonPay.getAttach())
                .build();

        final Request request = new Request.Builder()
                .url(GameConfig.SDK_SERVER + "/BtCreateOrder.php")
                .post(formBody)
                .addHeader("content-type", "application/json")
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sdkPayListener.payError(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String resBody = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(resBody);
                    String code = jsonObject.optString("stateCode");
                    String msg = jsonObject.optString("msg");
                    // stateCode "0" starts the payment on the UI thread. Any other value is parsed
                    // as an int for payError, so a missing stateCode (read as "") or a non-numeric
                    // one makes parseInt throw a NumberFormatException inside the callback.
                    if (code.equals("0")) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Payment.getInstance().pay(mActivity, orderInfo, roleInfo);
                            }
                        });
                    } else {
                        sdkPayListener.payError(Integer.parseInt(code), msg);
                    }
                } catch (JSONException e) {
                    // Invalid JSON is only printed, so payError is not called.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Starts as an empty RoleParam. Each sdkReport replaces it, and sdkPayPrice reads it.
     */
    RoleParam roleParam = new RoleParam();

    /**
     * 角色上报
     *
     * @param roleEntity
     */

    public void sdkReport(RoleParam roleEntity) {
        roleParam = roleEntity;
        GameRoleInfo roleinfo = new GameRoleInfo();
        roleinfo.setServerID("" + roleEntity.getServerid());
        roleinfo.setServerName(roleEntity.getServername() == null ? "" : roleEntity.getServername());
        roleinfo.setGameRoleName(roleEntity.getRolename() == null ? "" : roleEntity.getRolename());
        roleinfo.setGameRoleID("" + roleEntity.getRoleid());
        roleinfo.setGameBalance("0");
        roleinfo.setVipLevel("1");
        roleinfo.setGameUserLevel("" + roleEntity.getRolelevel());
        roleinfo.setPartyName("无");
        // The role create time here is the report time in milliseconds, unlike the fixed value
        // that sdkPayPrice sends.
        roleinfo.setRoleCreateTime("" + System.currentTimeMillis());
        roleinfo.setPartyId("1");
        roleinfo.setGameRoleGender("1");
        // An unset or empty power is sent as "0".
        roleinfo.setGameRolePower(TextUtils.isEmpty(roleEntity.getRolepower()) ? "0" : roleEntity.getRolepower());
        roleinfo.setPartyRoleId("1");
        roleinfo.setPartyRoleName("1");
        roleinfo.setProfessionId("1");
        roleinfo.setProfession("1");
        roleinfo.setFriendlist("无");
        // Only the event name "createRole" marks a new role; any other name, or none, is a plain
        // update.
        if ("createRole".equals(roleEntity.getEventName())) {
            // 角色创建
            User.getInstance().setGameRoleInfo(mActivity, roleinfo, true);
        } else {
            // 角色信息提交
            User.getInstance().setGameRoleInfo(mActivity, roleinfo, false);
        }
    }


    /**
     * activity 的生命周期转发给QuickSDK
     */
    @Override
    public void onCreate(Activity activity) {
        // Each lifecycle call is forwarded to QuickSDK with the same activity. Back press, saved
        // state, focus, configuration and permission results are ignored.
        Sdk.getInstance().onCreate(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Sdk.getInstance().onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        Sdk.getInstance().onStart(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Sdk.getInstance().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Sdk.getInstance().onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Sdk.getInstance().onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Sdk.getInstance().onDestroy(activity);
    }

    @Override
    public void onBackPressed(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        // Only the intent is passed on; the activity argument is not used.
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }


    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }


    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Returns the activity given to sdkInit, or null if sdkInit has not run.
     */
    public Context getContext() {
        return mContext;
    }


    public void dispatchTouchEvent(MotionEvent ev) {

    }
}
