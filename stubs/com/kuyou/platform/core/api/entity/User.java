/*
 * Stand-in for the Kugou game platform SDK (com.kuyou.platform), a sign-in service that can't be had here:
 * a signed-in user.
 */
package com.kuyou.platform.core.api.entity;

import java.io.Serializable;

public class User implements Serializable {
	private final String userName;
	private final String token;

	public User(String userName, String token) {
		this.userName = userName;
		this.token = token;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}
}
