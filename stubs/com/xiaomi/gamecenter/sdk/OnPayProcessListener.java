/*
 * Stand-in for Xiaomi's game centre SDK (com.xiaomi.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: the pay listener the code implements.
 */
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
