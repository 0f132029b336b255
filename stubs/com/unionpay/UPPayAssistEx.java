/*
 * Stand-in for UnionPay's pay assistant (com.unionpay), a billing service that can't be had here: only the
 * member the code calls. It starts the given pay screen for a result (request code 10) with the trade
 * number and mode.
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

	public static void startPayByJAR(Activity activity, Class payActivity, String spId, String sysProvider,
			String tradeNo, String mode) {
		Intent intent = new Intent(activity, payActivity);
		intent.putExtra("tn", tradeNo);
		intent.putExtra("mode", mode);
		activity.startActivityForResult(intent, 10);
	}
}
