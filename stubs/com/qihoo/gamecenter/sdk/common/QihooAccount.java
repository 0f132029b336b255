/*
 * Stand-in for the 360 game SDK (com.qihoo.gamecenter), a sign-in service that can't be had here: the
 * sign-in entry the 360 adapter needs (the code names none). Nobody signs in: the answer is an invalid
 * token ({"error_code":4010201}).
 */
package com.qihoo.gamecenter.sdk.common;

import android.app.Activity;

public class QihooAccount {

	public static void login(Activity activity, String appKey, IDispatcherCallback callback) {
		callback.onFinished("{\"error_code\":4010201,\"error_msg\":\"not signed in\"}");
	}
}
