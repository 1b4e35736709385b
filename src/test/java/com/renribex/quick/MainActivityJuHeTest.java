/*
 * Drives the MainActivityJuHe demo screen against the local game server. The first test shows that
 * SDK init waits for the answer to the phone-state permission request and runs even when
 * permission is denied. The second presses each demo button in turn and waits for the toast, role
 * info or dialog that each one produces.
 */
package com.renribex.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.renribex.sdkcommunication.GameConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityJuHeTest {
    @Rule
    public final LocalGameServer local = new LocalGameServer();

    @Test
    public void asksForPhoneStateThenInitsTheSdk() {
        // GAMEID is cleared so that its later change to "1001" proves init ran only after the
        // permission answer.
        GameConfig.GAMEID = "";
        MainActivityJuHe demo = Robolectric.buildActivity(MainActivityJuHe.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(demo).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        assertEquals("", GameConfig.GAMEID);

        // A denial still leads to init, so the game starts without the permission.
        demo.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("1001", GameConfig.GAMEID);
    }

    @Test
    public void eachButtonDoesItsJob() throws Exception {
        // The permission is granted up front, so the buttons are exercised with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivityJuHe demo = Robolectric.buildActivity(MainActivityJuHe.class).setup().get();
        assertTrue(demo.findViewById(R.id.btn_login).performClick());
        // The login reply arrives on another thread, so Await keeps pumping the main looper until
        // the success toast is the latest one.
        Await.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        GameRoleInfo before = User.getInstance().getGameRoleInfo();
        demo.findViewById(R.id.btn_role_upload).performClick();
        // The upload installs a new GameRoleInfo object instead of editing the old one, and
        // reports it as an update, not a create.
        assertNotSame(before, User.getInstance().getGameRoleInfo());
        assertFalse(User.getInstance().isRoleCreated());

        demo.findViewById(R.id.btn_pay_native).performClick();
        // In this setup the SDK's payment answers unpaid, and that answer is shown as a toast.
        Await.until(() -> "unpaid".equals(ShadowToast.getTextOfLatestToast()));

        demo.findViewById(R.id.btn_accoutSwitch).performClick();
        // The latest toast is "unpaid" at this point, so seeing the success text again proves the
        // switch signed in anew.
        Await.until(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));

        demo.findViewById(R.id.btn_exit).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The dialog is dismissed so the check after the back key must see a dialog that the key
        // itself showed.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // true means the back key was consumed instead of closing the activity.
        assertTrue(demo.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
