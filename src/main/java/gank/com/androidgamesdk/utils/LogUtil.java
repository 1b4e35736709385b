/*
 * Thin static wrappers over the Android Log class; the error variants prefix every message with "
 * :".
 */
package gank.com.androidgamesdk.utils;

import android.util.Log;

public class LogUtil {
	
	/**
	 * Default tag used by the single-argument overloads.
	 */
	public static final String TAG="log";

	public static void i(String debugData)
	{
			Log.i(TAG,debugData);			
	}
	
	public static void i(String debugTag,String debugData)
	{
			Log.i(debugTag,debugData);			
	}
	
	public static void e(String debugData)
	{
			Log.e(TAG," :" + debugData);			
	}
	
	public static void e(String debugTag,String debugData)
	{
			Log.e(debugTag," :" + debugData);			
	}
}
