package com.og.unite.order;

/** What the caller of an order query hands in. */
public interface OGSdkIOrderCenter {
	/**
	 * Called with a result code and its details as JSON.
	 */
	void onPayResult(int code, String json);
}
