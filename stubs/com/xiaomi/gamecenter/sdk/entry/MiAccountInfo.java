/*
 * Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: a signed-in account.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	private final long uid;
	private final String sessionId;

	public MiAccountInfo(long uid, String sessionId) {
		this.uid = uid;
		this.sessionId = sessionId;
	}

	public long getUid() {
		return uid;
	}

	public String getSessionId() {
		return sessionId;
	}
}
