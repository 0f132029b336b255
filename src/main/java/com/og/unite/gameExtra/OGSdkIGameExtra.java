package com.og.unite.gameExtra;

/** What the caller of a game info request hands in. */
public interface OGSdkIGameExtra {
	/**
	 * Only failure is reported here, as a code.
	 */
	void onFail(int code);
}
