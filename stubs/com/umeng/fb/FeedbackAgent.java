/*
 * Stand-in for the Umeng feedback SDK (com.umeng), an analytics service that can't be had here: only the members the code calls. It keeps the user
 * information it is given and sends nothing; there is no feedback screen to open.
 */
package com.umeng.fb;

import android.content.Context;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {
	private static UserInfo userInfo;

	public FeedbackAgent(Context context) {
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public void startFeedbackActivity() {
	}
}
