/*
 * Stand-in for the SkyPay SDK (com.mellario.pay.sdk), a billing service that can't be had here: only the
 * members the code calls. Init keeps the result handler; a payment answers "unpaid": message 1000 with
 * "msg_code=100&pay_status=" + (paid ? 102 : 101) + "&pay_price=0".
 */
package com.mellario.pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public class SkyPayServer {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static SkyPayServer instance;
	private Handler handler;

	public static synchronized SkyPayServer getInstance() {
		if (instance == null)
			instance = new SkyPayServer();
		return instance;
	}

	public int init(Handler handler) {
		this.handler = handler;
		return handler == null ? -1 : 0;
	}

	public int startActivityAndPay(Activity activity, String order) {
		if (handler == null)
			return -1;
		handler.sendMessage(Message.obtain(handler, 1000, "msg_code=100&pay_status=" + (paid ? 102 : 101) + "&pay_price=0"));
		return 0;
	}
}
