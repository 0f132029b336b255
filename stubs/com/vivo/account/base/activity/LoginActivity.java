/*
 * Stand-in for vivo's account SDK (com.vivo.account.base), a sign-in service that can't be had here: the sign-in screen. Nobody can sign in here: it finishes
 * at once, cancelled.
 */
package com.vivo.account.base.activity;

import android.app.Activity;
import android.os.Bundle;

public class LoginActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
