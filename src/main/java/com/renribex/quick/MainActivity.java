/*
 * Hosts an H5 game in a full-screen X5WebView and connects it to GameApi. onCreate sets up the
 * window, pads the layout by the notch height, installs a keyboard-aware resize listener and the
 * JavaScript bridge, then starts SDK init. A successful init triggers login, and the login or
 * account-switch callbacks schedule, through mHandler on the main looper, either loading the game
 * URL or showing a toast. Page scripts call GameInterface for payment and role reports. Each
 * lifecycle callback is forwarded to GameApi, and the back key sends exit through the SDK, which
 * may end in killAppProcess.
 */
package com.renribex.quick;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renribex.sdkcommunication.ToastUtil;
import com.renribex.sdkcommunication.entity.AuthEntity;
import com.renribex.sdkcommunication.entity.CommonPay;
import com.renribex.sdkcommunication.entity.RoleParam;
import com.renribex.sdkcommunication.entity.SdkConfig;
import com.renribex.sdkcommunication.listener.SdkExitListener;
import com.renribex.sdkcommunication.listener.SdkInitListener;
import com.renribex.sdkcommunication.listener.SdkLoginListener;
import com.renribex.sdkcommunication.listener.SdkPayListener;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import gank.com.androidgamesdk.GameApi;

import java.util.List;

public class MainActivity extends Activity implements SdkPayListener, SdkLoginListener {
    /**
     * Set to this in onCreate and used as the Context for toasts, SDK calls and the
     * ActivityManager lookup.
     */
    private Activity mContext = null;
    private X5WebView mGame;
    private FrameLayout clGameParent;
    private View mChildOfContent;
    /**
     * Last visible-frame height acted on; it starts at 0, so the first layout pass always resizes.
     */
    private int usableHeightPrevious;
    /**
     * Same object as mChildOfContent's layout params, so writing its height and then calling
     * requestLayout resizes that view.
     */
    private FrameLayout.LayoutParams constantLayoutParams;
    /**
     * Stays 0 unless a brand check in onCreate finds a notch; it becomes the top padding of
     * clRoot.
     */
    private int notchHeight;
    public static final int NOTCH_IN_SCREEN_VOIO_MARK = 0x00000020;//是否有凹槽
    public static final int ROUNDED_IN_SCREEN_VOIO_MARK = 0x00000008;//是否有圆角
    public final int FLAG_NOTCH_SUPPORT = 0x00010000;
    private LinearLayout clRoot;
    private boolean menuLogout = false;
    private LinearLayout clSplash;
    /**
     * Game URL from the latest login or account switch; it is read when the page loads and when
     * deciding which links stay in the web view.
     */
    private String mUrl;
    private LinearLayout clLoading;
    /**
     * Bound to the main looper so UI work posted from SDK callbacks or other threads runs on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent 1 s after a login whose user is open: it reveals the web view, loads mUrl
                // and hides the splash.
                case 2:
                    mGame.setVisibility(View.VISIBLE);
                    mGame.loadUrl(mUrl);
                    clSplash.setVisibility(View.GONE);
                    break;
                // Sent when the user is not open; obj is that AuthEntity, and its open content is
                // shown as a short toast.
                case 3:
                    AuthEntity  aut= (AuthEntity) msg.obj;
                    ToastUtil.showToastShort(mContext, aut.getOpenContent());
                    break;
                // Comes from showMessage; obj is the text for a long toast.
                case 4:
                    ToastUtil.showToastLong(mContext, msg.obj.toString());
                    break;
                case 6:
                    GameApi.getInstance().onResume(MainActivity.this);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GameApi.getInstance().onCreate(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 硬件加速
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Build.VERSION.SDK is a string, so the parse is wrapped; a bad value only skips the
        // hardware-acceleration flag.
        try {
            if (Build.VERSION_CODES.HONEYCOMB <= Integer.parseInt(Build.VERSION.SDK)) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_main);
        clGameParent = findViewById(android.R.id.content);
        mGame = findViewById(R.id.gameweb);
        clRoot = findViewById(R.id.cl_root);
        clSplash = findViewById(R.id.cl_splash);
        clLoading = findViewById(R.id.cl_loading);

        // 按机型计算刘海高度：0 小米，1 OPPO，2 华为，3 vivo，4 三星
        int brand = NotchScreenUtil.getDeviceBrand();
        if (brand == 0) {
            if (NotchScreenUtil.hasNotchInScreenAtXIAOMI(this)) {
                notchHeight = NotchScreenUtil.getNotchSizeAtXiaomi(this);
            }
        } else if (brand == 2) {
            if (NotchScreenUtil.hasNotchInScreenAtHuawei(mContext)) {
                notchHeight = NotchScreenUtil.getNotchSizeAtHuawei(mContext);
            }
        } else if (brand == 1) {
            if (NotchScreenUtil.hasNotchInScreenAtOppo(mContext)) {
                notchHeight = NotchScreenUtil.getNotchSizeAtOppo(mContext);
            }
        } else if (brand == 3) {
            if (NotchScreenUtil.hasNotchInScreenAtVivo(this)) {
                notchHeight = NotchScreenUtil.getNotchSizeAtVivo(this);
            }
        }else if (brand == 4) {
            if (NotchScreenUtil.hasNotchInScreenAtSumung(this)) {
                notchHeight = NotchScreenUtil.getNotchSizeAtSumung(this);
            }
        }
        // Pushes all content below the notch; with no notch the padding is 0.
        clRoot.setPadding(0, notchHeight, 0, 0);
        // The first child of the content frame is the root inflated from activity_main.
        mChildOfContent = clGameParent.getChildAt(0);
        final View rootView = getWindow().getDecorView();
        // Runs on every layout pass of the window, including when the soft keyboard opens or
        // closes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        constantLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

        mGame.setWebViewClient(new GameClient());

        mGame.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach GameInterface under the name andriod, spelled as written here; this
        // needs JavaScript enabled above.
        mGame.addJavascriptInterface(new GameInterface(), "andriod");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            InjectUtil.closeAndroidPDialog();
        }
        // Called last, so the views and the bridge exist before any login callback can schedule
        // loading the page.
        gameApiInit();
    }

    private void gameApiInit() {
        SdkConfig sdkConfig = new SdkConfig();
        sdkConfig.setAssit_showing(2);//设置悬浮窗是否在游戏显示
        sdkConfig.setScrren_oritentation(1);//设置游戏横竖屏
        // On success it starts login with this activity as both context and listener, so results
        // arrive in onLoginSuccess and onError. On an init error nothing happens, and login never
        // starts.
        GameApi.getInstance().sdkInit(mContext, new SdkInitListener() {
            @Override
            public void onSucceed(Context context) {
                GameApi.getInstance().sdkLogin(MainActivity.this, MainActivity.this);
            }

            @Override
            public void onError(Context context) {

            }
        });
    }

    /**
     * Resizes only when the visible height changed since the last pass. It compares that height
     * with the full root height to tell whether the keyboard is shown or hidden.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: root height 2000 and visible height 1200 give a difference of 800. That
            // exceeds 2000/4 = 500, so the height becomes 1200. A visible height of 1950 gives a
            // difference of 50, so the height returns to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible，键盘弹出可见
                constantLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden，键盘不可见
                constantLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Remembered so that later layout passes at the same height do nothing, which also
            // keeps requestLayout from repeating.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 计算mChildOfContent可见高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        // Fills r with the part of the window that system bars and the keyboard leave visible; its
        // height is bottom minus top.
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }


    /**
     * Hold the latest pay string, parsed pay object and role received from the page bridge.
     */
    String mParam;
    CommonPay payEventParam;
    RoleParam roleParam;

    /**
     * H5支付
     * 参数为json字符串，其中的key以及值的意义参数见CommonPay
     *
     * @param param 支付参数
     */
    private void gamePay(String param) {
        mParam = param;
        payEventParam = parsePayObj(mParam);
        // The pay result goes to this inline listener, not to the activity's own paySucess or
        // payError.
        GameApi.getInstance().sdkPayPrice(payEventParam, new SdkPayListener() {
            @Override
            public void paySucess() {
            }

            @Override
            public void payError(int code, String msg) {
                // The error text reaches the user as a long toast through showMessage.
                showMessage(msg);
            }
        }, MainActivity.this);
    }


    /**
     * Can be called from any thread: the message goes to mHandler case 4, which shows a long toast
     * on the UI thread.
     */
    public void showMessage(String msg) {
        Message ms = new Message();
        ms.what = 4;
        ms.obj = msg;
        mHandler.sendMessage(ms);
    }


    /**
     * Any parse exception is caught and logged, and null is returned; on success the raw string is
     * logged.
     */
    private CommonPay parsePayObj(String param) {
        CommonPay pay;
        try {
            Gson gson = new Gson();
            pay = gson.fromJson(param, CommonPay.class);
            Log.e("res", param);
        } catch (Exception e) {
            pay = null;
            Log.e("res", e.getMessage());
        }
        return pay;
    }

    /**
     * Works like parsePayObj, for RoleParam, but does not log the input on success.
     */
    private RoleParam parseRoleObj(String param) {
        RoleParam role;
        try {
            Gson gson = new Gson();
            role = gson.fromJson(param, RoleParam.class);
        } catch (Exception e) {
            role = null;
            Log.e("res", e.getMessage());
        }
        return role;
    }


    /**
     * 支付成功
     */
    @Override
    public void paySucess() {

    }

    /**
     * 支付失败
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    @Override
    public void payError(int code, String msg) {

    }

    @Override
    public void onLoginSuccess(AuthEntity user) {
        // mUrl is set before scheduling, so the handler loads the URL from this login.
        mUrl = user.getGameurl();
        if (user.isOpen()) {
            // The 1 s delay comes before the handler either shows the game or shows the toast;
            // onDestroy drops the message if it is still pending.
            mHandler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Message ms = new Message();
            ms.what = 3;
            ms.obj = user;
            mHandler.sendMessageDelayed(ms, 1000);
        }
    }

    @Override
    public void onError(String msg) {

    }


    private class GameInterface {

        /**
         * Called from page JavaScript. The work is posted to the UI thread, so gamePay and the SDK
         * pay call run there.
         */
        @JavascriptInterface
        public void requestGamePay(String payobj) {
            Log.e("resPAY", payobj);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gamePay(payobj);
                }
            });
        }

        @JavascriptInterface
        public void setGameLoad(String roleObj) {
            Log.e("resPAY", roleObj);
            // Unlike requestGamePay, this runs on the calling thread; a role string that fails to
            // parse is reported as null.
            roleParam = parseRoleObj(roleObj);
            GameApi.getInstance().sdkReport(roleParam);
        }
    }


    private class GameClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pages on the game's own host load here, where the JS bridge is attached; a link
            // to any other host opens outside the game.
            Uri uri = Uri.parse(url);
            // Compares against the host of mUrl at click time, so after an account switch the new
            // game host is the one kept inside the web view.
            if (TextUtils.equals(uri.getHost(), Uri.parse(mUrl).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    // If no app can open the link, the failure is only logged.
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Log.e("res", e.getMessage());
                }
            }
            Log.e("res", "fins");
            // Returns true in both branches, so the web view never loads the URL on its own;
            // in-game loads go through view.loadUrl above.
            return true;
        }
    }

    @Override
    public void onLogout() {
        // Starts a fresh login, and its result comes back through onLoginSuccess like the first
        // one.
        GameApi.getInstance().sdkLogin(this, this);
    }

    @Override
    public void onLoginCancel() {
    }

    @Override
    public void onAccoutSwitch(AuthEntity user) {
        // Same handling as onLoginSuccess: the new user's URL replaces mUrl and loads after 1 s,
        // or the user's open content is shown as a toast.
        mUrl = user.getGameurl();
        if (user.isOpen()) {
            mHandler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Message ms = new Message();
            ms.what = 3;
            ms.obj = user;
            mHandler.sendMessageDelayed(ms, 1000);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        InjectUtil.NavigationBarStatusBar(this, hasFocus);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press event is handled; repeats from holding the key fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Exit goes through the SDK: confirming calls killAppProcess, and cancelling leaves
            // the game running.
            GameApi.getInstance().setExitNotifier(new SdkExitListener() {
                @Override
                public void onExit(Context context) {
                    killAppProcess();
                }

                @Override
                public void cancelExit() {
                    //不做什么
                }
            }, this);
            // Consumes the press, so the default back handling does not finish the activity.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Kills each listed process other than this one first, because killing this process first
     * would end the loop; killing itself and System.exit(0) come last.
     */
    public void killAppProcess() {
        ActivityManager mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {
            if (runningAppProcessInfo.pid != Process.myPid()) {
                Process.killProcess(runningAppProcessInfo.pid);
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback calls super first and then forwards to GameApi with this
        // activity.
        GameApi.getInstance().onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameApi.getInstance().onRestart(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        GameApi.getInstance().onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameApi.getInstance().onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GameApi.getInstance().onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and nulled, and pending handler messages are cleared, so a
        // delayed load message cannot reach a destroyed view.
        if (mGame != null) {
            mGame.removeAllViews();
            mGame.destroy();
            mGame = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        // GameApi is told after super.onDestroy, unlike the view cleanup above.
        GameApi.getInstance().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GameApi.getInstance().onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to GameApi, whatever the request code.
        GameApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
