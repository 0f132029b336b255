/*
 * Stand-in for China Unicom's WoStore pay SDK (com.unicom.dcLoader), a billing service that can't be had
 * here: only the members the code calls. Every payment answers "failed" (flag 2); nothing is charged.
 */
package com.unicom.dcLoader;

import android.app.Activity;

public class Utils {
	private static final Utils INSTANCE = new Utils();

	public interface UnipayPayResultListener {
		void PayResult(String payCode, int flag, int code, String error);
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void payOnline(Activity activity, String payCode, String type, String statement,
			UnipayPayResultListener listener) {
		listener.PayResult(payCode, 2, -1, "unpaid");
	}

	public void payOnlineWithWostre(Activity activity, String payCode, String type, String statement,
			UnipayPayResultListener listener) {
		listener.PayResult(payCode, 2, -1, "unpaid");
	}
}
