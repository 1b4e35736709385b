/*
 * Payment callbacks: success carries no data; failure gives status and message.
 */
package com.renribex.sdkcommunication.listener;

public interface SdkPayListener {
    void paySucess();
    void payError(int status, String msg);
}
