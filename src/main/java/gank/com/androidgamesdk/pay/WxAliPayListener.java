/*
 * Callback contract signalling payment success, or failure with a message.
 */
package gank.com.androidgamesdk.pay;

public interface WxAliPayListener {

    void paySucess();
    void payFail(String message);
}
