/*
 * Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter), a sign-in service that can't be had here:
 * the set-up and sign-in entry the Anzhi adapter needs (the code names none). Set-up keeps the game's
 * account and reports done; sign-in answers "not signed in" ({"code":1}).
 */
package com.anzhi.usercenter.sdk;

import android.app.Activity;
import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.anzhi.usercenter.sdk.item.CPInfo;

public class AnzhiUserCenter {
	private static final AnzhiUserCenter INSTANCE = new AnzhiUserCenter();
	private CPInfo cpInfo;
	private KeybackCall keybackCall;

	public static AnzhiUserCenter getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, CPInfo cpInfo, InitSDKCallback initCallback, KeybackCall keybackCall) {
		this.cpInfo = cpInfo;
		this.keybackCall = keybackCall;
		initCallback.ininSdkCallcack();
	}

	public void login(Activity activity, AnzhiCallback callback) {
		callback.onCallback(cpInfo, "{\"code\":1,\"desc\":\"not signed in\"}");
	}
}
