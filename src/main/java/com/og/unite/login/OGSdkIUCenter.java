package com.og.unite.login;

import com.og.unite.data.OGSdkUser;

/** What the caller of a login or register hands in. */
public interface OGSdkIUCenter {
	/**
	 * Login or register failed, with this code.
	 */
	void onError(int code);

	void onSuccess(OGSdkUser user);
}
