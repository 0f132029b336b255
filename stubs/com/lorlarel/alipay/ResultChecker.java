/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: the check of an Alipay result's signature. No Alipay public key is
 * on hand, so no signature verifies: checkSign answers 1 (signature failed) and no result counts as paid.
 */
package com.lorlarel.alipay;

public class ResultChecker {
	public static final int RESULT_CHECK_SIGN_FAILED = 1;
	private final String content;

	public ResultChecker(String content) {
		this.content = content;
	}

	public int checkSign() {
		return RESULT_CHECK_SIGN_FAILED;
	}
}
