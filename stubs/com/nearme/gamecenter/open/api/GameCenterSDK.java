/*
 * Stand-in for Oppo's game centre SDK (com.nearme.gamecenter), a sign-in and billing service that can't be
 * had here: only the members the code calls. Login and user info answer "not signed in"
 * (onFailure, code -1, no access token); payment answers "unpaid" (onFailure, code -1).
 */
package com.nearme.gamecenter.open.api;

import android.app.Activity;

public class GameCenterSDK {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static final GameCenterSDK INSTANCE = new GameCenterSDK();
	private GameCenterSettings settings;

	public static void init(GameCenterSettings settings, Activity activity) {
		INSTANCE.settings = settings;
	}

	public static GameCenterSDK getInstance() {
		return INSTANCE;
	}

	public void doLogin(ApiCallback callback, Activity activity) {
		callback.onFailure("not signed in", -1);
	}

	public String doGetAccessToken() {
		return null;
	}

	public void doGetUserInfo(ApiCallback callback, Activity activity) {
		callback.onFailure("not signed in", -1);
	}

	public void doFixedKebiPayment(ApiCallback callback, FixedPayInfo payInfo, Activity activity) {
		if (paid)
			callback.onSuccess("paid", 1001);
		else
			callback.onFailure("unpaid", -1);
	}
}
