/*
 * Stand-in for Huawei's game box SDK (com.huawei.gamebox), a sign-in service that can't be had here: the
 * user-info callback the code implements.
 */
package com.huawei.gamebox.buoy.sdk.inter;

import java.util.HashMap;

public interface UserInfo {
	void dealUserInfo(HashMap userInfo);
}
