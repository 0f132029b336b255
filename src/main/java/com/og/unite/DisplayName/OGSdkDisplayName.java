package com.og.unite.DisplayName;

/** What the caller of a display name request hands in. */
public interface OGSdkDisplayName {
	/**
	 * Called with the answer as a JSON string.
	 */
	void onIdentifyResult(String json);
}
