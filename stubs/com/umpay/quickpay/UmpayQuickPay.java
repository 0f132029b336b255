/*
 * Stand-in for Umpay's quick pay SDK (com.umpay.quickpay), a billing service that can't be had here: only
 * the member the code calls. It opens no bank pay screen, so no result and no payment comes back.
 */
package com.umpay.quickpay;

import android.app.Activity;

public class UmpayQuickPay {

	public static void requestPayWithBind(Activity activity, String tradeNo, String cardId, String bankName,
			String cardType, UmpPayInfoBean info, int requestCode) {
	}
}
