/*
 * Game WebView built on the Tencent X5 SDK; both constructors only pass through, and the attribute
 * one serves layout inflation.
 */
package com.renribex.quick;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 游戏的 X5 WebView，由 activity_main 布局创建
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
