/*
 * Stand-in for Huawei's account SDK (com.huawei.hwid), a sign-in service that can't be had here: the
 * sign-in entry the Huawei adapter needs (the code names none). Nobody signs in: the callback gets an empty
 * user info.
 */
package com.huawei.hwid.openapi;

import android.app.Activity;
import com.huawei.hwid.openapi.out.IHwIDCallBack;

public class OpenHwID {

	public static void login(Activity activity, IHwIDCallBack callback) {
		callback.onUserInfo("");
	}
}
