/*
 * Stand-in for the QuickSDK sign-in and billing aggregator, which no registry serves: only the
 * members that this project calls. The application that the game's application extends.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
