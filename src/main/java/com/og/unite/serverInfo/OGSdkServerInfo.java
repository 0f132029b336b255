package com.og.unite.serverInfo;

/** What the caller of a server info request hands in. */
public interface OGSdkServerInfo {
	/**
	 * Called with the server info answer as JSON.
	 */
	void onIdentifyResult(String json);
}
