/*
 * Stand-in for Sogou's game centre SDK (com.sogou.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: a listener the code implements.
 */
package com.sogou.gamecenter.sdk.listener;

public interface PayCallbackListener {
	void paySuccess(String orderId, String msg);

	void payFail(int code, String orderId, String msg);
}
