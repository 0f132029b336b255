/*
 * Stand-in for the Alipay payment SDK (com.alipay.sdk), a billing service that can't be had here: only the
 * members the code calls. No Alipay account is on this device and no payment is made: pay answers with an
 * empty result (unpaid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	public String pay(String orderInfo) {
		return paid ? "resultStatus={9000};memo={};result={" + orderInfo + "}" : "";
	}

	public boolean checkAccountIfExist() {
		return false;
	}

	public String getVersion() {
		return "";
	}
}
