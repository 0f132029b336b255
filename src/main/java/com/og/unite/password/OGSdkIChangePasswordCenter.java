package com.og.unite.password;

/** What the caller of a change of password hands in. */
public interface OGSdkIChangePasswordCenter {
	/**
	 * Called with the password change answer as JSON.
	 */
	void onChangeResult(String json);
}
