/*
 * Stand-in for the Renren connect SDK (com.renren.api.connect.android), a sign-in service that can't be had
 * here: a user-name and password sign-in request.
 */
package com.renren.api.connect.android;

public class PasswordFlowRequestParam {
	private final String userName;
	private final String password;
	private String apiKey;
	private String secretKey;

	public PasswordFlowRequestParam(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}
}
