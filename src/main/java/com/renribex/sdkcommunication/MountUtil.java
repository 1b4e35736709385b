/*
 * Returns paths in app-internal storage: the cache directory, and an mmkv folder under the files
 * directory that is created on demand.
 */
package com.renribex.sdkcommunication;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class MountUtil {

	/**
	 * get Mount Path
	 */
	public static String getMountPath(Context context) {
		Environment.getExternalStorageState();
		String path = context.getCacheDir().getAbsolutePath();
		return path;
	}

	public static String getMountMvvkPath(Context context) {
		String path = context.getFilesDir().getAbsolutePath() + "/mmkv";

		File pc = new File(path);
		// mkdir creates only the last level and depends on the files directory existing; the path
		// is returned whether or not creation succeeded.
		if(!pc.exists()) {
			pc.mkdir();
		}
		return path;
	}
}
