/*
 * Demo screen for a game SDK reached through the GameApi singleton. It sets up a full-screen
 * window, gets the phone-state permission before calling the SDK's init, and wires its buttons to
 * login, role reporting, payment, account switching and exit. Every lifecycle and result callback
 * goes to the superclass first and then to GameApi. SDK results that arrive in listeners become
 * long toasts through showMessage, which posts them to a main-looper handler, and the exit
 * listener registered during init ends the app by killing processes.
 */
package com.renribex.quick;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.renribex.sdkcommunication.ToastUtil;
import com.renribex.sdkcommunication.entity.AuthEntity;
import com.renribex.sdkcommunication.entity.CommonPay;
import com.renribex.sdkcommunication.entity.RoleParam;
import com.renribex.sdkcommunication.listener.SdkExitListener;
import com.renribex.sdkcommunication.listener.SdkInitListener;
import com.renribex.sdkcommunication.listener.SdkLoginListener;
import com.renribex.sdkcommunication.listener.SdkPayListener;

import gank.com.androidgamesdk.GameApi;

import java.util.List;

public class MainActivityJuHe extends Activity implements View.OnClickListener {

    /**
     * Set in onCreate before any SDK call, and used as the context for SDK init, process killing
     * and the handler's toasts.
     */
    private Activity mContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // requestWindowFeature has to run before setContentView further down, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        GameApi.getInstance().onCreate(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Any failure to parse the version string is swallowed, which only leaves hardware
        // acceleration unset; on API 11 (HONEYCOMB) and above the window is hardware accelerated.
        try {
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
        setContentView(R.layout.activity_main_gank);
        getWindow().getDecorView();
        // SDK init waits on READ_PHONE_STATE: if it is not yet granted, request code 1 is used and
        // onRequestPermissionsResult calls gameApiInit later; otherwise init runs right away.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
        } else {
            gameApiInit();
        }
    }

    /**
     * Starts the SDK with empty success and error callbacks, then registers the exit listener;
     * when the SDK reports onExit, killAppProcess ends the app, while cancelExit does nothing.
     */
    private void gameApiInit(){
        GameApi.getInstance().sdkInit(mContext, new SdkInitListener() {
            @Override
            public void onSucceed(Context activity) {
            }

            @Override
            public void onError(Context activity) {
            }
        });
        /*聚合退出监听回调*/
        GameApi.getInstance().setExitNotifier(new SdkExitListener() {
            @Override
            public void onExit(Context context) {
                killAppProcess();
            }

            @Override
            public void cancelExit() {

            }
        }, this);
    }

    /**
     * Requests a payment with a CommonPay left at its constructed values; success and error both
     * surface as a long toast, with the SDK's own message on error.
     */
    private void gamePay() {
        CommonPay commonPay = new CommonPay();
        // 渠道支付sdk
        GameApi.getInstance().sdkPayPrice(commonPay, new SdkPayListener() {
            @Override
            public void paySucess() {
                showMessage("支付成功");
            }

            @Override
            public void payError(int code, String message) {
                showMessage(message);
            }
        }, this);

    }

    /**
     * Can be called from SDK callbacks on any thread: it wraps the text in a message with what = 4
     * and hands it to mhandler, which shows it on the main thread.
     */
    public void showMessage(String msg) {
        Message message = new Message();
        message.what = 4;
        message.obj = msg;
        mhandler.sendMessage(message);
    }

    /**
     * Bound to the main looper so the toast is built on the UI thread; only what = 4 is handled,
     * and its obj must be non-null because toString is called on it.
     */
    Handler mhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    ToastUtil.showToastLong(mContext, msg.obj.toString());
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press starts the SDK exit flow and consumes the key;
        // held-down repeats and all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            GameApi.getInstance().sdkExit(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Kills each process listed by getRunningAppProcesses whose pid differs from its own, then its
     * own process, then calls System.exit(0).
     */
    public void killAppProcess() {
        ActivityManager mActivityManager =
                (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> mList = mActivityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : mList) {//通过调用ActivityManager的getRunningAppProcesses()方法获得系统里所有正在运行的进程
            if (runningAppProcessInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(runningAppProcessInfo.pid);
            }
        }

        // The own process is killed last so that the loop over the others finishes first.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // GameApi receives every permission result, including request codes other than 1.
        GameApi.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // gameApiInit runs once for each returned permission whatever the outcome, so with
                // the single permission requested in onCreate it runs once; an empty result array,
                // which Android returns when the request is interrupted, leaves the SDK
                // uninitialised.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "权限" + permissions[i] + "申请成功", Toast.LENGTH_SHORT).show();
                        gameApiInit();
                    } else {
                        Toast.makeText(this, "权限" + permissions[i] + "申请失败", Toast.LENGTH_SHORT).show();
                        gameApiInit();
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GameApi.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The listener starts a new login after an error or a logout by passing itself
                // back to sdkLogin, and it reports an account switch the same way as a login.
                GameApi.getInstance().sdkLogin(new SdkLoginListener() {
                    @Override
                    public void onLoginSuccess(AuthEntity authEntity) {
                        showMessage( "登录成功");
                    }

                    @Override
                    public void onError(String message) {
                        // Inside the listener, this is the listener itself and
                        // MainActivityJuHe.this is the activity.
                        GameApi.getInstance().sdkLogin(this, MainActivityJuHe.this);
                    }

                    @Override
                    public void onLoginCancel() {

                    }

                    @Override
                    public void onLogout() {
                        GameApi.getInstance().sdkLogin(this, MainActivityJuHe.this);
                    }

                    @Override
                    public void onAccoutSwitch(AuthEntity authEntity) {
                        showMessage( "登录成功");
                    }
                }, this);
                break;
            case R.id.btn_role_upload:
                // Reports role data using a freshly constructed RoleParam.
                RoleParam roleParam = new RoleParam();
                GameApi.getInstance().sdkReport(roleParam);
                break;
            case R.id.btn_pay_native:
                gamePay();
                break;
            case R.id.btn_accoutSwitch:
                GameApi.getInstance().setAccoutSwitch();
                break;
            case R.id.btn_exit:
                GameApi.getInstance().sdkExit(this);
                break;
        }
    }


    /**
     * This override and each one below call the superclass first, then forward the same event with
     * this activity to GameApi.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        super.onDestroy();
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
        // Every result is forwarded, whatever its requestCode.
        GameApi.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }
}
