/*
 * Holds one shared static slot for each of the six SDK callback listener types. The fields start
 * null and are plain public statics, so any code in the process can set or read them without
 * synchronization.
 */
package gank.com.androidgamesdk;

import com.renribex.sdkcommunication.listener.SdkErrorListener;
import com.renribex.sdkcommunication.listener.SdkExitListener;
import com.renribex.sdkcommunication.listener.SdkInitListener;
import com.renribex.sdkcommunication.listener.SdkLoginListener;
import com.renribex.sdkcommunication.listener.SdkMenuListener;
import com.renribex.sdkcommunication.listener.SdkPayListener;

public class Delegate {

    public static SdkInitListener sdkInitListener;
    public static SdkLoginListener sdkLoginListener;
    public static SdkMenuListener sdkMenuListener;
    public static SdkPayListener sdkPayListener;
    public static SdkExitListener sdkExitListener;
    public static SdkErrorListener sdkErrorListener;
}
