/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: the log and file-mode helpers the code calls.
 */
package com.lorlarel.alipay;

import android.util.Log;

public class BaseHelper {

	public static void log(String tag, String message) {
		Log.i(tag, message);
	}

	public static void chmod(String mode, String path) {
		try {
			Runtime.getRuntime().exec(new String[] { "chmod", mode, path });
		} catch (Exception e) {
			Log.w("BaseHelper", "chmod " + path + ": " + e);
		}
	}
}
