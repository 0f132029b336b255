/*
 * Stand-in for Sina's mobile game pay SDK (com.sina.mgp.sdk), a billing service that can't be had here:
 * the pay channel registration the code calls.
 */
package com.sina.mgp.sdk.utils;

import android.app.Activity;

public class PayUtil {
	private static String appKey;

	public static void register(Activity activity, String appKey) {
		PayUtil.appKey = appKey;
	}
}
