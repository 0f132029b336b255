/*
 * Stand-in for the Anzhi user centre SDK (com.anzhi.usercenter), a sign-in service that can't be had here:
 * a callback the code implements.
 */
package com.anzhi.usercenter.sdk.inter;

import com.anzhi.usercenter.sdk.item.CPInfo;

public interface AnzhiCallback {
	void onCallback(CPInfo info, String data);
}
