/*
 * Stand-in for the 360 game SDK (com.qihoo.gamecenter), a sign-in service that can't be had here: the
 * callback the code implements.
 */
package com.qihoo.gamecenter.sdk.common;

public interface IDispatcherCallback {
	void onFinished(String data);
}
