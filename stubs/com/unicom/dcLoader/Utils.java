/*
 * Stand-in for China Unicom's WoStore pay SDK (com.unicom.dcLoader), a billing service that can't be had
 * here: only the members the code calls. Every payment answers "failed" (flag 2); nothing is charged.
 */
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int code, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void payOnline(Activity activity, String payCode, String type, String statement,
			UnipayPayResultListener listener) {
		payOnlineWithWostre(activity, payCode, type, statement, listener);
	}

	public void payOnlineWithWostre(Activity activity, String payCode, String type, String statement,
			UnipayPayResultListener listener) {
		listener.PayResult(payCode, paid ? 1 : 2, paid ? 0 : -1, paid ? "" : "unpaid");
	}
}
