/*
 * Stand-in for Huawei's account SDK (com.huawei.hwid), a sign-in service that can't be had here: the
 * callback the code implements.
 */
package com.huawei.hwid.openapi.out;

public interface IHwIDCallBack {
	void onUserInfo(String userInfo);
}
