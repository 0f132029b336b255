/*
 * Stand-in for Huawei's game box SDK (com.huawei.gamebox), a sign-in service that can't be had here: only
 * the members the code calls. User info always answers "not signed in" (loginStatus "0"); no update runs.
 */
package com.huawei.gamebox.buoy.sdk.impl;

import android.app.Activity;
import android.content.Context;
import com.huawei.gamebox.buoy.sdk.inter.UserInfo;
import java.util.HashMap;

public class BuoyOpenSDK {
	private static BuoyOpenSDK instance;

	public static synchronized BuoyOpenSDK getIntance() {
		if (instance == null)
			instance = new BuoyOpenSDK();
		return instance;
	}

	public void onUserInfo(String userInfo, UserInfo listener, Activity activity) {
		HashMap map = new HashMap();
		map.put("loginStatus", "0");
		listener.dealUserInfo(map);
	}

	public void updateApp(Context context, Object listener) {
	}
}
