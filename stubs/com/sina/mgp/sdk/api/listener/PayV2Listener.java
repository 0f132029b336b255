/*
 * Stand-in for Sina's mobile game pay SDK (com.sina.mgp.sdk), a billing service that can't be had here:
 * the listener the code implements.
 */
package com.sina.mgp.sdk.api.listener;

public interface PayV2Listener {
	void onPayError(int code, String message);

	void onPaySucess(String key);
}
