/*
 * Stand-in for the Umeng feedback SDK (com.umeng), an analytics service that can't be had here: only the members the code calls. It keeps the user
 * information it is given and sends nothing; its feedback screen (FeedbackActivity) keeps what is sent in sent.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import com.umeng.fb.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

public class FeedbackAgent {
	private static UserInfo userInfo;
	/** The feedback sent from the feedback screen, kept here. */
	public static final List<String> sent = new ArrayList<String>();
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo info) {
		userInfo = info;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, FeedbackActivity.class));
	}
}
