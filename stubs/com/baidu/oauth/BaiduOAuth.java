/*
 * Stand-in for Baidu's OAuth SDK (com.baidu.oauth), a sign-in service that can't be had here: only the
 * members the code calls. Starting a sign-in answers "not signed in" (onException).
 */
package com.baidu.oauth;

import android.app.Activity;

public class BaiduOAuth {

	public interface OAuthListener {
		void onComplete(BaiduOAuthResponse response);

		void onException(String message);

		void onCancel();
	}

	public static class BaiduOAuthResponse {
		private final String accessToken;
		private final String userName;

		public BaiduOAuthResponse(String accessToken, String userName) {
			this.accessToken = accessToken;
			this.userName = userName;
		}

		public String getAccessToken() {
			return accessToken;
		}

		public String getUserName() {
			return userName;
		}
	}

	public void startOAuth(Activity activity, String apiKey, OAuthListener listener) {
		listener.onException("not signed in");
	}
}
