package com.og.unite.third;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.baidu.oauth.BaiduOAuth;
import dravovan.BaiduOAuthListener;

/**
 * Login adapter for Baidu: OAuth answers through BaiduOAuthListener, which fills OGSdkUser with the access
 * token and calls bindWith to verify it at the login URL. The personal cloud storage that the token would
 * open (backup, app file query) is not reachable here.
 */
public class OGSdkBaidu extends VerifiedLoginSdk {
	/**
	 * This is static, so the last setLoginCallback on any instance is used.
	 */
	private static OGSdkIUCenter loginCallback;

	public static OGSdkIUCenter getLoginCallback() {
		return loginCallback;
	}

	public static void bindWith(OGSdkBaidu baidu) {
		// This binds with the static callback, not one held by baidu.
		baidu.bindUser(loginCallback);
	}

	/**
	 * Only logs, and accessToken is not used.
	 */
	public static void startCloudBackup(String accessToken) {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].startCloudBackup()... no Baidu cloud storage here");
	}

	public static void queryAppFiles(String accessToken) {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].queryAppFiles()... no Baidu cloud storage here");
	}

	public boolean isVerifyEnabled() {
		return verify;
	}

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].addLoginView()...");
		new BaiduOAuth().startOAuth(getmActivity(), mAppKey, new BaiduOAuthListener(this));
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callback) {
		loginCallback = callback;
	}
}
