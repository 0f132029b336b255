package com.og.unite.third;

import android.app.Activity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.login.OGSdkIUCenter;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.hwid.openapi.OpenHwID;
import dravovan.HuaweiUserInfoCallback;

/**
 * Login adapter for Huawei: the HwID sign-in answers through HuaweiUserInfoCallback, the game box reads the
 * user info (HuaWeiUserInfoListener), and a signed-in user ("loginStatus" 1) is verified at the login URL
 * with the access token.
 */
public class OGSdkHuaWei extends VerifiedLoginSdk {
	/**
	 * This is static and shared by all instances.
	 */
	public static BuoyOpenSDK buoySdk;
	private static OGSdkIUCenter loginCallback;
	private String accessToken;

	public static Activity getActivity(OGSdkHuaWei huawei) {
		return huawei.getmActivity();
	}

	public static void setAccessToken(OGSdkHuaWei huawei, String token) {
		huawei.accessToken = token;
	}

	public static boolean isLianZhongGame(OGSdkHuaWei huawei) {
		return huawei.verify;
	}

	public static String getThirdDigitalName(OGSdkHuaWei huawei) {
		// The result is joined as "token|appId", e.g. "abc|123".
		return huawei.accessToken + "|" + huawei.mAppID;
	}

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkHuaWei].addLoginView()...");
		OpenHwID.login(getmActivity(), new HuaweiUserInfoCallback(this, null));
	}

	public void bindLorlarel3() {
		// This binds with the callback from the last setLoginCallback on any instance.
		bindUser(loginCallback);
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callback) {
		loginCallback = callback;
	}
}
