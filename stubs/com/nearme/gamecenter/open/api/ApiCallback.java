/*
 * Stand-in for Oppo's game centre SDK (com.nearme.gamecenter), a sign-in and billing service that can't be
 * had here: the callback the code implements.
 */
package com.nearme.gamecenter.open.api;

public interface ApiCallback {
	void onSuccess(String content, int code);

	void onFailure(String content, int code);
}
