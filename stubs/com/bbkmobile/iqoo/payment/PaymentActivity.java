/*
 * Stand-in for vivo's payment screen (com.bbkmobile.iqoo.payment), a billing service that can't be had
 * here. It pays nothing: it finishes at once with a "pay_info" result that says unpaid, for the order
 * number (transNo) it was given.
 */
package com.bbkmobile.iqoo.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle params = getIntent().getBundleExtra("payment_params");
		Bundle info = new Bundle();
		info.putString("result_code", paid ? "9000" : "unpaid");
		info.putString("transNo", params == null ? null : params.getString("transNo"));
		info.putString("pay_msg", paid ? "paid" : "unpaid");
		setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("pay_info", info));
		finish();
	}
}
