package com.og.unite.PayDetailList;

/** What the caller of a pay record request hands in. */
public interface OGSdkPayDetailList {
	/**
	 * Called with the pay records as a JSON string.
	 */
	void onIdentifyResult(String json);
}
