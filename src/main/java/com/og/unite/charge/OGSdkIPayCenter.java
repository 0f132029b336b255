package com.og.unite.charge;

/** What the caller of a pay hands in. */
public interface OGSdkIPayCenter {
	/**
	 * Called with a result code and its details as JSON.
	 */
	void onPayResult(int code, String json);
}
