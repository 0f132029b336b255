/*
 * Stand-in for Sogou's game centre SDK (com.sogou.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: only the members the code calls. Init succeeds; login and switching user answer
 * "not signed in" (code -1); payment answers "unpaid" (code -1, no order id).
 */
package com.sogou.gamecenter.sdk;

import android.app.Activity;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;
import java.util.Map;

public class SogouGamePlatform {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static final SogouGamePlatform INSTANCE = new SogouGamePlatform();

	public static SogouGamePlatform getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, InitCallbackListener listener) {
		listener.initSuccess();
	}

	public void login(Activity activity, LoginCallbackListener listener) {
		listener.loginFail(-1, "not signed in");
	}

	public void switchUser(Activity activity, SwitchUserListener listener) {
		listener.switchFail(-1, "not signed in");
	}

	public void pay(Activity activity, Map params, PayCallbackListener listener, boolean showResult) {
		if (paid)
			listener.paySuccess(String.valueOf(params.get("app_data")), "paid");
		else
			listener.payFail(-1, null, "unpaid");
	}
}
