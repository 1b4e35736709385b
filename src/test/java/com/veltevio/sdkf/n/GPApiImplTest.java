/*
 * Checks that GPApiImpl holds back the calls that need a plugin until an IGPApi instance is
 * supplied. Before that, uploadPlayerInfo answers at once with result code 1, getVersion comes
 * from n.b() or the stored PLUGIN_INFO_CUR_VERSION value, and the login getters report no user.
 * The held calls open PluginActivity as a loading screen. Handing a recording proxy to c.a().load
 * then closes that screen and lets every held call through, after which the getters answer from
 * the proxy.
 */
package com.veltevio.sdkf.n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.renribex.quick.Await;
import com.veltevio.sdk.access.GPSDKGamePayment;
import com.veltevio.sdk.access.GPSDKPlayerInfo;
import com.veltevio.sdk.access.GPUploadPlayerInfoResult;
import com.veltevio.sdk.access.IGPApi;
import com.veltevio.sdk.view.PluginActivity;
import com.veltevio.sdkf.b.c;
import com.veltevio.sdkf.o.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GPApiImplTest {

    @Test
    public void callsWaitForThePluginThenReachIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GPApiImpl api = GPApiImpl.getInstance();
        // load(null) is called at both start and end, so this test begins and leaves the shared
        // state the same way.
        c.a().load(null);

        GPUploadPlayerInfoResult[] upload = new GPUploadPlayerInfoResult[1];
        api.uploadPlayerInfo(new GPSDKPlayerInfo(), result -> upload[0] = result);
        // With no plugin yet, the upload is not held back: the callback runs before
        // uploadPlayerInfo returns, with code 1.
        assertEquals(1, upload[0].mResultCode);
        assertEquals(n.b(), api.getVersion());
        // commit writes synchronously, so the next getVersion read sees "2.1" in place of the
        // n.b() value.
        app.getSharedPreferences(m.PREFS, Context.MODE_PRIVATE).edit().putString("PLUGIN_INFO_CUR_VERSION", "2.1").commit();
        assertEquals("2.1", api.getVersion());
        assertFalse(api.isLogin());
        assertNull(api.getLoginToken());

        // Each of these eight calls passes null listeners, and none of them reaches anything yet.
        api.initSdk(app, "app", "token", null);
        api.login(app, null);
        api.reLogin(app, null);
        api.buy(new GPSDKGamePayment(), null);
        api.exit(null);
        api.setSDKInnerEventObserver(null);
        api.queryCertInfo(null);
        api.openCertWindow(null);
        // The waiting calls opened PluginActivity, flagged with the GP_SDK_LOADINGACTIVITY extra.
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginActivity.class.getName(), loading.getComponent().getClassName());
        assertTrue(loading.getBooleanExtra("GP_SDK_LOADINGACTIVITY", false));
        PluginActivity screen = Robolectric.buildActivity(PluginActivity.class, loading).setup().get();

        // The list is thread-safe because the held calls may be replayed on other threads, which
        // Await then waits for.
        List<String> reached = new CopyOnWriteArrayList<>();
        c.a().load((IGPApi) Proxy.newProxyInstance(IGPApi.class.getClassLoader(), new Class<?>[]{IGPApi.class},
                (proxy, method, args) -> {
                    reached.add(method.getName());
                    // The proxy answers true for boolean methods and "plugin " plus the method
                    // name for String ones, so each getter below shows its answer came from the
                    // proxy.
                    return method.getReturnType() == boolean.class ? true
                            : method.getReturnType() == String.class ? "plugin " + method.getName() : null;
                }));
        // The loading screen finishes once the plugin is in place.
        assertTrue(screen.isFinishing());
        assertNull(PluginActivity.a);
        List<String> waited = List.of("initSdk", "login", "reLogin", "buy", "exit", "setSDKInnerEventObserver",
                "queryCertInfo", "openCertWindow");
        // Await polls until all eight earlier calls have reached the proxy, in any order.
        Await.until(() -> reached.containsAll(waited));

        assertEquals("plugin getVersion", api.getVersion());
        assertTrue(api.isLogin());
        assertEquals("plugin getLoginToken", api.getLoginToken());
        assertEquals("plugin getLoginUin", api.getLoginUin());
        assertEquals("plugin getAccountName", api.getAccountName());
        api.logout();
        assertTrue(reached.contains("logout"));
        // This is not the proxy's answer, which would start with "plugin ", so the channel name
        // does not go through the plugin.
        assertEquals("guopan", api.getChannelName());
        // Mirrors the opening call so later tests start from the same state.
        c.a().load(null);
    }
}
