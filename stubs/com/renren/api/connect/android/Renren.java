/*
 * Stand-in for the Renren connect SDK (com.renren.api.connect.android), a sign-in service that can't be had
 * here: only the members the code calls. Nobody is signed in: no session key or user
 * id; browser authorization answers with an auth error and the password flow returns no token.
 */
package com.renren.api.connect.android;

import android.app.Activity;
import android.content.Context;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.exception.RenrenException;
import com.renren.api.connect.android.view.RenrenAuthListener;

public class Renren {
	private final String apiKey;
	private final String secret;
	private final String appId;

	public Renren(String apiKey, String secret, String appId, Context context) {
		this.apiKey = apiKey;
		this.secret = secret;
		this.appId = appId;
	}

	public void logout(Context context) {
	}

	public long getCurrentUid() {
		return 0L;
	}

	public String getSessionKey() {
		return null;
	}

	public void authorize(Activity activity, RenrenAuthListener listener) {
		listener.onRenrenAuthError(new RenrenAuthError("not signed in"));
	}

	public String authorize(PasswordFlowRequestParam param) throws RenrenException {
		return null;
	}
}
