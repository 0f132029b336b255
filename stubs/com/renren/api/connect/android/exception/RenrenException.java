/*
 * Stand-in for the Renren connect SDK (com.renren.api.connect.android), a sign-in service that can't be had
 * here: an error of a Renren call.
 */
package com.renren.api.connect.android.exception;

public class RenrenException extends Exception {
	public RenrenException(String message) {
		super(message);
	}
}
