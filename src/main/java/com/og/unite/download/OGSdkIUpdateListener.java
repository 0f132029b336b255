package com.og.unite.download;

/**
 * Told the result of OGSdkDownload.getCurrerntVersion: an update is offered, or an ERR_CODE_*.
 */
public interface OGSdkIUpdateListener {
	/**
	 * Carries no details of the offered update itself.
	 */
	void onSuccess();

	void onError(int code);
}
