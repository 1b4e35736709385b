package com.renribex.sdkcommunication.listener;

/**
 * 悬浮菜单回调
 */
public interface SdkMenuListener {
}
