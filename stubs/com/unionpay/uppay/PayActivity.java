/*
 * Stand-in for UnionPay's pay screen (com.unionpay.uppay), a billing service that can't be had here. It
 * pays nothing: it finishes at once with "pay_result" = "fail".
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("pay_result", paid ? "success" : "fail"));
		finish();
	}
}
