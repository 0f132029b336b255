/*
 * Stand-in for the China Unicom mini SMS pay library (com.linktech), a billing service that can't be had
 * here: the listener the code implements.
 */
package com.linktech.unicomminismspay;

public interface UnicomPayListener {
	void onPaymentResponse(int resultCode, String description);
}
