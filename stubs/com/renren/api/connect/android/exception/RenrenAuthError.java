/*
 * Stand-in for the Renren connect SDK (com.renren.api.connect.android), a sign-in service that can't be had
 * here: an authorization error.
 */
package com.renren.api.connect.android.exception;

public class RenrenAuthError extends RuntimeException {
	public RenrenAuthError(String message) {
		super(message);
	}
}
