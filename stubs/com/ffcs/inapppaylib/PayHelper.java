/*
 * Stand-in for China Telecom's in-app pay library (com.ffcs.inapppaylib), a billing service that can't be
 * had here: only the members the code calls. A payment answers "failed": the handler gets message
 * PAY_FAILED with the statement as obj.
 */
package com.ffcs.inapppaylib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class PayHelper {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	public static final int PAY_SUCCESS = 0;
	public static final int PAY_FAILED = 1;
	private static PayHelper instance;
	private String appId;
	private String appKey;
	private int timeout;

	public static synchronized PayHelper getInstance(Context context) {
		if (instance == null)
			instance = new PayHelper();
		return instance;
	}

	public void init(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void settimeout(int timeout) {
		this.timeout = timeout;
	}

	public void pay(Context context, String productCode, Handler handler, String statement) {
		handler.sendMessage(Message.obtain(handler, paid ? PAY_SUCCESS : PAY_FAILED, statement));
	}
}
