/*
 * Stand-in for Oppo's game centre SDK (com.nearme.gamecenter), a sign-in and billing service that can't be
 * had here: the settings the code extends.
 */
package com.nearme.gamecenter.open.api;

public abstract class GameCenterSettings {
	public static boolean isDebugModel;
	public static boolean isOritationPort;
	public static String rate = "";
	protected final String appKey;
	protected final String appSecret;

	public GameCenterSettings(String appKey, String appSecret) {
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public abstract void onForceReLogin();

	public abstract void onForceUpgradeCancel();
}
