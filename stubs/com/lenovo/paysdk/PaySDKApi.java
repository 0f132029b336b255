/*
 * Stand-in for Lenovo's pay SDK (com.lenovo.paysdk), a billing service that can't be had here: only the
 * members the code calls. Every payment answers "unpaid" (not successful, detail code -1).
 */
package com.lenovo.paysdk;

import android.app.Activity;

public class PaySDKApi {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, PayRequest request, IPayResultCallback callback) {
		callback.onPayResult(new IPayResultCallback.ResultBean(paid, paid ? 0 : -1));
	}
}
