/*
 * Tests the game screen, MainActivity, against the local game server. Most cases start with
 * signedIn, which builds the activity and waits until sign-in loads a game URL into the WebView.
 * callBridge plays the page side by calling the JavaScript interface registered as "andriod"
 * through reflection. The cases cover layout, link routing, notch padding by brand, a
 * closed-server notice, logout and account switch, payment, role reports, the exit dialog,
 * immersive mode and lifecycle forwarding to the SDK.
 */
package com.renribex.quick;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.notifier.ExitNotifier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Arrays;

import gank.com.androidgamesdk.GameApi;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final LocalGameServer local = new LocalGameServer();

    /**
     * In this environment X5WebView's getView yields the system WebView, which is what
     * ShadowWebView wraps.
     */
    private static ShadowWebView web(MainActivity activity) {
        X5WebView game = activity.findViewById(R.id.gameweb);
        return shadowOf((WebView) game.getView());
    }

    /** Starts the game screen and waits for the game URL that the sign-in gets. */
    private static MainActivity signedIn() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sign-in reply arrives off the main thread, so Await pumps the looper until some URL
        // has been loaded.
        Await.until(() -> web(activity).getLastLoadedUrl() != null);
        return activity;
    }

    /** Calls the game's JS bridge as the page would. */
    private static void callBridge(MainActivity activity, String method, String json) throws Exception {
        Object bridge = web(activity).getJavascriptInterface("andriod");
        // The method is looked up as a public method taking one String, the same shape the page
        // uses; setAccessible lets the call through when the bridge's class itself is not public.
        Method call = bridge.getClass().getMethod(method, String.class);
        call.setAccessible(true);
        call.invoke(bridge, json);
    }

    @Test
    public void gameScreenBridgesTheGameAndLoadsItsUrl() throws Exception {
        MainActivity activity = signedIn();
        View root = activity.findViewById(R.id.cl_root);
        // cl_root sits directly under the window's content frame as its first child.
        assertEquals(root, ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // With no keyboard up the content keeps the whole height of the window.
        assertEquals(root.getRootView().getHeight(), root.getLayoutParams().height);
        // The query carries game id 1001 and channel 1 ahead of the sign value.
        assertTrue(web(activity).getLastLoadedUrl().contains("gameid=1001&channel=1&sign="));
        assertEquals(View.GONE, activity.findViewById(R.id.cl_splash).getVisibility());
        assertTrue(((X5WebView) activity.findViewById(R.id.gameweb)).getSettings().getJavaScriptEnabled());

        // A link on the game's host stays in the bridged view; one to another host opens outside it.
        String game = web(activity).getLastLoadedUrl();
        WebView view = (WebView) ((X5WebView) activity.findViewById(R.id.gameweb)).getView();
        // true means the view does not load the URL itself. The last loaded URL stays the game's,
        // and the link goes out through an ACTION_VIEW intent instead.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "http://other.test/pay"));
        assertEquals(game, web(activity).getLastLoadedUrl());
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://other.test/pay", outside.getDataString());
        String page = game.substring(0, game.indexOf('?')) + "?page=2";
        web(activity).getWebViewClient().shouldOverrideUrlLoading(view, page);
        assertEquals(page, web(activity).getLastLoadedUrl());
    }

    @Test
    public void notchPaddingFollowsThePhonesBrand() {
        // The height comes from the framework's status_bar_height; asserting it is positive keeps
        // a padding of 0 distinguishable from a padding of statusBar.
        int statusBar = RuntimeEnvironment.getApplication().getResources().getDimensionPixelSize(
                RuntimeEnvironment.getApplication().getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(statusBar > 0);
        // Both vendor signals stay on for every brand in the loop, so a brand gets padding only
        // when the activity's check for that brand reads its own signal.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        String[] brands = {"Xiaomi", "OPPO", "HUAWEI", "vivo", "samsung", "Google"};
        int[] paddings = new int[brands.length];
        for (int i = 0; i < brands.length; i++) {
            // Both fields get the same value so getDeviceBrand's joined string names one brand
            // only; "Google" matches none and yields -1.
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", brands[i]);
            ReflectionHelpers.setStaticField(Build.class, "BRAND", brands[i]);
            // A new activity is built per brand, since the padding is applied while the activity
            // is built.
            paddings[i] = Robolectric.buildActivity(MainActivity.class).setup().get()
                    .findViewById(R.id.cl_root).getPaddingTop();
        }
        // Only Xiaomi (ro.miui.notch) and OPPO (its system feature) say so here; the other vendors'
        // classes are absent and this framework's cutout string is empty.
        assertArrayEquals(new int[]{statusBar, statusBar, 0, 0, 0, 0}, paddings);

        // Turning the property off shows that the Xiaomi padding comes from ro.miui.notch, not
        // from the brand alone. BRAND is still "Google" from the loop, but "xiaomi google" still
        // maps to Xiaomi.
        ShadowSystemProperties.override("ro.miui.notch", "0");
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        assertEquals(0, Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.cl_root).getPaddingTop());
    }

    @Test
    public void closedGameShowsTheServersNotice() throws Exception {
        // With a closed notice, sign-in yields no game URL: the notice is toasted, nothing is
        // loaded and the splash layer stays up.
        local.server.setClosedNotice("停服维护");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Await.until(() -> "停服维护".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(web(activity).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_splash).getVisibility());
    }

    @Test
    public void logoutSignsInAgainAndAccountSwitchLoadsTheNewAccount() throws Exception {
        MainActivity activity = signedIn();
        String first = web(activity).getLastLoadedUrl();
        // Logout makes the activity sign in again. The new URL differs, but its part up to the
        // first "&", which holds the uid, belongs to the same account.
        GameApi.getInstance().logout(activity);
        Await.until(() -> !first.equals(web(activity).getLastLoadedUrl()));
        String again = web(activity).getLastLoadedUrl();
        assertEquals(first.substring(0, first.indexOf("&")), again.substring(0, again.indexOf("&")));

        // An account switch signs in as another account, so the uid part of the URL changes.
        GameApi.getInstance().setAccoutSwitch();
        Await.until(() -> !again.equals(web(activity).getLastLoadedUrl()));
        assertNotEquals(again.substring(0, again.indexOf("&")),
                web(activity).getLastLoadedUrl().substring(0, again.indexOf("&")));
    }

    @Test
    public void payFromTheGameShowsTheSdksFailure() throws Exception {
        MainActivity activity = signedIn();
        // The JSON is sent as the page would send it: amount, product id and an attach value. The
        // SDK declines, and its "unpaid" reason is toasted.
        callBridge(activity, "requestGamePay", "{\"money\":6,\"productid\":3,\"attach\":\"order-1\"}");
        Await.until(() -> "unpaid".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void roleFromTheGameReachesTheSdkAsCreateOrUpdate() throws Exception {
        MainActivity activity = signedIn();
        // eventName createRole marks the report as a role creation; no rolepower was sent, and it
        // reaches the SDK as "0".
        callBridge(activity, "setGameLoad", "{\"roleid\":7,\"rolename\":\"hero\",\"eventName\":\"createRole\"}");
        assertTrue(User.getInstance().isRoleCreated());
        assertEquals("hero", User.getInstance().getGameRoleInfo().getGameRoleName());
        assertEquals("0", User.getInstance().getGameRoleInfo().getGameRolePower());

        // Any other eventName, here levelUp, counts as an update. The numeric roleid 7 arrives as
        // the string "7", and the new power replaces the old one.
        callBridge(activity, "setGameLoad", "{\"roleid\":7,\"rolepower\":\"950\",\"eventName\":\"levelUp\"}");
        assertFalse(User.getInstance().isRoleCreated());
        assertEquals("7", User.getInstance().getGameRoleInfo().getGameRoleID());
        assertEquals("950", User.getInstance().getGameRoleInfo().getGameRolePower());
    }

    @Test
    public void backKeyAsksFirstAndOnlyConfirmReachesTheSdkExit() throws Exception {
        MainActivity activity = signedIn();
        // The first back press is consumed and only shows a confirm dialog; its negative button
        // closes it without exiting.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The game's exit notifier ends the process; this one only records that the SDK exited.
        boolean[] exited = {false};
        // This notifier is set after the activity is up, so it is the one in place when confirm is
        // pressed.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                exited[0] = true;
            }

            @Override
            public void onFailed(String code, String trace) {
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirm reaches the SDK's exit and its success notice, which the earlier cancel did not.
        assertTrue(exited[0]);
    }

    @Test
    public void focusPutsTheWindowInImmersiveFullScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Only the three flags that hide the bars are compared; the layout flags are left out of
        // the mask.
        int immersive = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.onWindowFocusChanged(false);
        // Losing focus leaves none of them set on a fresh window.
        assertEquals(0, decor.getSystemUiVisibility() & immersive);
        activity.onWindowFocusChanged(true);
        assertEquals(immersive, decor.getSystemUiVisibility() & immersive);
    }

    @Test
    public void lifecycleNewIntentAndResultsReachTheSdk() {
        // The SDK's event list is shared across the process, so it is emptied before this run
        // records its own sequence.
        Sdk.getInstance().events.clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().resume();
        controller.newIntent(new Intent("again"));
        // -1 is Activity.RESULT_OK; with no data, only the request and result codes are recorded.
        controller.get().onActivityResult(5, -1, null);
        controller.pause().stop().destroy();
        // Every lifecycle step is forwarded in the order it happened, with the restart bringing
        // its own onStart and onResume; onNewIntent records the new intent's action.
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onNewIntent again", "onActivityResult 5 -1",
                "onPause", "onStop", "onDestroy"), Sdk.getInstance().events);
    }
}
