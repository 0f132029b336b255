/*
 * Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: the app information given at init.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	private String appId;
	private String appKey;
	private ScreenOrientation orientation;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setOrientation(ScreenOrientation orientation) {
		this.orientation = orientation;
	}
}
