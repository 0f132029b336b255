/*
 * Stand-in for Sina's mobile game pay SDK (com.sina.mgp.sdk), a billing service that can't be had here:
 * the payment call. Every payment answers "unpaid" (onPayError, code -1).
 */
package com.sina.mgp.sdk.api;

import android.app.Activity;
import com.sina.mgp.sdk.api.listener.PayV2Listener;

public class PayApiV2 {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	public void pay(Activity activity, String subject, String price, String realPrice, String statement,
			PayV2Listener listener) {
		if (paid)
			listener.onPaySucess(statement);
		else
			listener.onPayError(-1, "unpaid");
	}
}
