/*
 * Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: the login listener the code implements.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
	void finishLoginProcess(int code, MiAccountInfo accountInfo);
}
