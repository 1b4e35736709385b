/*
 * Runs the app's cold start under Robolectric. It builds the activity behind the manifest's
 * launcher intent, advances the main looper's clock past the splash delay, and checks that the
 * splash finished and started MainActivity. It then builds MainActivity with that same intent and
 * waits until the game WebView loads a URL from the local game server, with the splash layer
 * hidden. Each step is printed as it happens.
 */
package com.renribex.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.quicksdk.QuickSdkSplashActivity;
import com.renribex.sdkcommunication.GameConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * Starts the app from its manifest's launcher against the game server's stand-in on 127.0.0.1 and
 * prints what the screen shows at each step (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final LocalGameServer local = new LocalGameServer();

    @Test
    public void launcherSplashHandsOverToTheGameAtTheServersUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The intent comes from the manifest's launcher entry; with no such entry,
        // getLaunchIntentForPackage returns null and the next line throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        System.out.println("screen: " + splash.get().getClass().getSimpleName() + " (splash)");

        // idleFor moves the main looper's clock ahead by the splash delay, so work the splash
        // posted with that delay runs now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickSdkSplashActivity.SPLASH_MILLIS));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built from the splash's own intent, so it sees whatever extras the
        // splash passed on.
        MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("screen: MainActivity, signing in at " + GameConfig.LOGIN_SERVER);

        X5WebView gameWeb = game.findViewById(R.id.gameweb);
        // In this environment the X5 view's getView gives the system WebView, which is what
        // shadowOf needs.
        ShadowWebView web = shadowOf((WebView) gameWeb.getView());
        Await.until(() -> web.getLastLoadedUrl() != null);
        System.out.println("screen: MainActivity, game WebView loaded " + web.getLastLoadedUrl());
        assertTrue(web.getLastLoadedUrl().startsWith(local.server.url() + "/game/index.html?uid="));
        assertEquals(View.VISIBLE, gameWeb.getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.cl_splash).getVisibility());
    }
}
