/*
 * Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter), a sign-in service that can't be had here:
 * the game's account with Anzhi (app key and secret).
 */
package com.anzhi.usercenter.sdk.item;

public class CPInfo {
	private String appKey;
	private String secret;

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}
}
