/*
 * Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: only the members the code calls. Login answers "not signed in" (code -102, no
 * account) and payment answers "unpaid" (code -1).
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

public class MiCommplatform {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static final MiCommplatform INSTANCE = new MiCommplatform();
	private MiAppInfo appInfo;

	public static void Init(Activity activity, MiAppInfo appInfo) {
		INSTANCE.appInfo = appInfo;
	}

	public static MiCommplatform getInstance() {
		return INSTANCE;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(-102, null);
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
		listener.finishPayProcess(paid ? 0 : -1);
	}
}
