package com.og.unite.binding;

/** What the caller of a bind or unbind of a phone hands in. */
public interface OGSdkIBindingCenter {
	/**
	 * Called with the bind or unbind answer as JSON.
	 */
	void onBindingResult(String json);
}
