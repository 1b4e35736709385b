/*
 * Exercises GameApi, a process-wide singleton, against a MockWebServer whose queued replies play
 * the login server. setUp starts the server and points both GameConfig server settings at its
 * port. Replies come back on other threads, so listener calls are collected in a thread-safe list
 * and Await pumps the main looper until something is heard. The tests cover the login form,
 * parsing of the game URL reply, error replies, bind login, payment answers, the exit dialog and
 * manifest meta-data reads; tearDown reopens GameApi because its closed flag outlives a test.
 */
package gank.com.androidgamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.quicksdk.Payment;
import com.renribex.quick.Await;
import com.renribex.sdkcommunication.GameConfig;
import com.renribex.sdkcommunication.entity.AuthEntity;
import com.renribex.sdkcommunication.entity.CommonPay;
import com.renribex.sdkcommunication.listener.SdkExitListener;
import com.renribex.sdkcommunication.listener.SdkInitListener;
import com.renribex.sdkcommunication.listener.SdkLoginListener;
import com.renribex.sdkcommunication.listener.SdkPayListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** GameApi against a login server that answers with the test's own replies. */
@RunWith(RobolectricTestRunner.class)
public class GameApiTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> heard = new CopyOnWriteArrayList<>();
    private Activity activity;

    /**
     * Records the AuthEntity, a "logout" marker or the error text; cancel and account switch
     * record nothing.
     */
    private final SdkLoginListener login = new SdkLoginListener() {
        @Override
        public void onLoginSuccess(AuthEntity authEntity) {
            heard.add(authEntity);
        }

        @Override
        public void onLoginCancel() {
        }

        @Override
        public void onLogout() {
            heard.add("logout");
        }

        @Override
        public void onError(String msg) {
            heard.add("error " + msg);
        }

        @Override
        public void onAccoutSwitch(AuthEntity authEntity) {
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        GameConfig.LOGIN_SERVER = GameConfig.SDK_SERVER = "http://127.0.0.1:" + server.getPort();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // isOpen is set directly on the singleton, because a closed reply in one test would
        // otherwise keep the game closed for the next.
        GameApi.getInstance().isOpen = true;
    }

    /** Inits the SDK, which signs in once init succeeds, and waits for the listener to hear back. */
    private AuthEntity initAndSignIn() throws InterruptedException {
        // The login starts from onSucceed, so it runs only after init reports success.
        GameApi.getInstance().sdkInit(activity, new SdkInitListener() {
            @Override
            public void onSucceed(Context context) {
                GameApi.getInstance().sdkLogin(login, activity);
            }

            @Override
            public void onError(Context context) {
            }
        });
        Await.until(() -> !heard.isEmpty());
        // remove(0) returns the first result and leaves the list empty for the test's next wait.
        return (AuthEntity) heard.remove(0);
    }

    @Test
    public void signInPostsTheAccountAndParsesTheGameUrl() throws Exception {
        server.enqueue(new MockResponse().setBody("\"http:\\/\\/game.test\\/h5?uid=77&gameid=1001&channel=9&sign=s1\""));
        AuthEntity auth = initAndSignIn();

        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        // The request is a POST to /c/login/1.php, with game id 1001 as the bare query.
        assertEquals("/c/login/1.php?1001", request.getPath());
        String form = request.getBody().readUtf8();
        // The form fields come in this order: uid as hex digits, an underscore and a number; a
        // 36-character token of hex digits and hyphens; channel_code 1; and a fixed product_code.
        assertTrue(form, form.matches("uid=[0-9a-f]+_\\d+&token=[0-9a-f-]{36}&channel_code=1&product_code=YOUR_PRODUCT_CODE"));
        assertEquals("http://game.test/h5?uid=77&gameid=1001&channel=9&sign=s1", auth.getGameurl());
        assertEquals("77", auth.getGameUid());
        assertEquals("77", GameConfig.UID);
        assertEquals("1001", auth.getGameid());
        assertEquals("9", auth.getChannel());
        assertEquals("s1", auth.getSign());
        // split("&")[1] is "token=..."; dropping the prefix shows the entity's token is the one
        // the client sent.
        assertEquals(form.split("&")[1].substring("token=".length()), auth.getToken());
        assertTrue(auth.isOpen());

        GameApi.getInstance().logout(activity);
        // Logout reports at once, without waiting on the server.
        assertEquals("logout", heard.remove(0));
        // A GankClosesuitCement parameter closes the game: open becomes false and the parameter's
        // value becomes the notice.
        server.enqueue(new MockResponse().setBody("\"http:\\/\\/game.test\\/h5?uid=77&GankClosesuitCement=closed\""));
        GameApi.getInstance().sdkLogin(login, activity);
        Await.until(() -> !heard.isEmpty());
        AuthEntity closed = (AuthEntity) heard.get(0);
        assertFalse(closed.isOpen());
        assertEquals("closed", closed.getOpenContent());
    }

    @Test
    public void loginReadsEmptyValuesAndSendsAnErrorReplyToOnError() throws Exception {
        // Values that are present but empty parse to "", not null.
        server.enqueue(new MockResponse().setBody("\"http:\\/\\/game.test\\/h5?uid=&gameid=1001&sign=\""));
        AuthEntity auth = initAndSignIn();
        assertEquals("", auth.getGameUid());
        assertEquals("1001", auth.getGameid());
        assertEquals("", auth.getSign());

        // A 400 reply's JSON string is unquoted and passed to onError, giving "error uid is
        // required".
        server.enqueue(new MockResponse().setResponseCode(400).setBody("\"uid is required\""));
        GameApi.getInstance().sdkLogin(login, activity);
        Await.until(() -> !heard.isEmpty());
        assertEquals("error uid is required", heard.get(0));
    }

    @Test
    public void bindLoginCodeTwoShowsTheMessageElseSignsIn() throws Exception {
        server.enqueue(new MockResponse().setBody("\"http:\\/\\/game.test\\/h5?uid=1\""));
        initAndSignIn();
        // Drains the login request so the next takeRequest sees the bind request.
        server.takeRequest();

        // code "2" is a refusal: its msg is shown in a dialog and no sign-in follows, so the
        // listener hears nothing.
        server.enqueue(new MockResponse().setBody("{\"code\":\"2\",\"msg\":\"device blocked\"}"));
        GameApi.getInstance().bindLogin();
        RecordedRequest bind = server.takeRequest(1, TimeUnit.SECONDS);
        assertEquals("/c/bind_login.php", bind.getPath());
        // The bind form holds appid 1001, channelid 1 and a device code in hex digits.
        assertTrue(bind.getBody().readUtf8().matches("appid=1001&channelid=1&device_code=[0-9a-f]+"));
        Await.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(heard.isEmpty());

        server.enqueue(new MockResponse().setBody("{\"code\":\"1\",\"msg\":\"ok\"}"));
        // With code "1" the bind goes on to sign in, which consumes this second reply and reports
        // uid 2.
        server.enqueue(new MockResponse().setBody("\"http:\\/\\/game.test\\/h5?uid=2\""));
        GameApi.getInstance().bindLogin();
        Await.until(() -> !heard.isEmpty());
        assertEquals("2", ((AuthEntity) heard.get(0)).getGameUid());
    }

    @Test
    public void payBeforeAnyRoleReportAnswersThroughTheListener() throws Exception {
        // Dropping the singleton gives a fresh GameApi with no role reported yet.
        ReflectionHelpers.setStaticField(GameApi.class, "mInstance", null);
        List<String> paid = new CopyOnWriteArrayList<>();
        SdkPayListener listener = new SdkPayListener() {
            @Override
            public void paySucess() {
                paid.add("paid");
            }

            @Override
            public void payError(int status, String msg) {
                paid.add(status + " " + msg);
            }
        };
        // By default the SDK payment answers unpaid, and the listener gets status -1 with that
        // text.
        GameApi.getInstance().sdkPayPrice(new CommonPay(), listener, activity);
        Payment.setAnswerPaid(true);
        try {
            GameApi.getInstance().sdkPayPrice(new CommonPay(), listener, activity);
        } finally {
            // The flag is restored in finally, so a failure here does not leave later tests
            // paying.
            Payment.setAnswerPaid(false);
        }
        // Both answers arrive before sdkPayPrice returns, since no wait was needed to see them.
        assertEquals(List.of("-1 unpaid", "paid"), paid);
    }

    @Test
    public void exitDialogConfirmExitsAndCancelStays() {
        List<String> exits = new CopyOnWriteArrayList<>();
        SdkExitListener listener = new SdkExitListener() {
            @Override
            public void onExit(Context context) {
                exits.add("exit");
            }

            @Override
            public void cancelExit() {
                exits.add("cancel");
            }
        };
        // Setting the notifier shows the exit dialog at once; the negative button closes it and
        // neither callback runs, cancelExit included.
        GameApi.getInstance().setExitNotifier(listener, activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(exits.isEmpty());

        // sdkExit shows the dialog again, and only confirm reaches onExit.
        GameApi.getInstance().sdkExit(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("exit"), exits);
    }

    @Test
    public void smallCallsReadTheManifestAndTheSdk() {
        // These two calls only have to return without throwing.
        GameApi.getInstance().getChannelType();
        GameApi.getInstance().getDeviceID(activity);
        // Values come from the manifest's meta-data; for example, gankgameid gives "1001".
        assertEquals("1001", GameApi.getInstance().getMetaData(activity, "gankgameid"));
        assertEquals("YOUR_PRODUCT_KEY", GameApi.getInstance().getMetaData(activity, "gankappkey"));
        try {
            // A key the manifest lacks ends in a NullPointerException rather than a null return.
            GameApi.getInstance().getMetaData(activity, "nokey");
            throw new AssertionError("a missing key throws");
        } catch (NullPointerException expected) {
        }
    }
}
