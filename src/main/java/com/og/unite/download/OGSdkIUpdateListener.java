package com.og.unite.download;

/** What the caller of an update check hands in. */
public interface OGSdkIUpdateListener {
	void onSuccess();

	void onError(int code);
}
