/*
 * QuickSDK splash screen with a white background. When the splash stops, it opens MainActivity and
 * finishes itself.
 */
package gank.com.androidgamesdk;

import android.content.Intent;
import android.graphics.Color;

import com.renribex.quick.MainActivity;

import com.quicksdk.QuickSdkSplashActivity;

/**
 *  游戏启动页
 */
public class GankSplashActivity extends QuickSdkSplashActivity {

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void onSplashStop() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
