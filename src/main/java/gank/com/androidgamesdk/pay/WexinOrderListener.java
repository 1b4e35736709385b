/*
 * Callback contract for delivering an order string, or a failure message.
 */
package gank.com.androidgamesdk.pay;

public interface WexinOrderListener {

    void onSuccess(String wexinOrder);
    void onFail(String message);
}
