/*
 * Stand-in for the China Unicom mini SMS pay library (com.linktech), a billing service that can't be had
 * here: only the member the code calls. Every order answers "unpaid" (code 1); no SMS is sent.
 */
package com.linktech.unicomminismspay;

import android.app.Activity;
import java.util.Map;

public class UnicomPayment {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	public static void getPurchaseOrder(Activity activity, Map params, UnicomPayListener listener) {
		listener.onPaymentResponse(paid ? 0 : 1, paid ? "paid" : "unpaid");
	}
}
