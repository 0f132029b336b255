/*
 * Stand-in for Sogou's game centre SDK (com.sogou.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: a listener the code implements.
 */
package com.sogou.gamecenter.sdk.listener;

public interface InitCallbackListener {
	void initSuccess();

	void initFail(int code, String msg);
}
