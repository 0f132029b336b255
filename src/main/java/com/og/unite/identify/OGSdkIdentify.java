package com.og.unite.identify;

/** What the caller of an SMS code request hands in. */
public interface OGSdkIdentify {
	/**
	 * Called with the SMS code answer as JSON.
	 */
	void onIdentifyResult(String json);
}
