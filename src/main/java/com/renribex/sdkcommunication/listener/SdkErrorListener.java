package com.renribex.sdkcommunication.listener;

/**
 * 错误回调
 */
public interface SdkErrorListener {
}
