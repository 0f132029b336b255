/*
 * Stand-in for Sogou's game centre SDK (com.sogou.gamecenter.sdk), a sign-in and billing service that
 * can't be had here: a listener the code implements.
 */
package com.sogou.gamecenter.sdk.listener;

import com.sogou.gamecenter.sdk.bean.UserInfo;

public interface LoginCallbackListener {
	void loginSuccess(int code, UserInfo user);

	void loginFail(int code, String msg);
}
