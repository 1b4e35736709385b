package gank.com.androidgamesdk;

import android.graphics.Color;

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

    }
}
