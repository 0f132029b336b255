/*
 * Stand-in for Sina's mobile game pay SDK (com.sina.mgp.sdk), a billing service that can't be had here:
 * the session set-up the code calls.
 */
package com.sina.mgp.sdk;

import android.app.Activity;

public class Session {
	private static Activity activity;

	public static void initSession(Activity activity) {
		Session.activity = activity;
	}
}
