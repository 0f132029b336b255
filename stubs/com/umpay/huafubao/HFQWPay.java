/*
 * Stand-in for Umpay's phone-bill pay SDK (com.umpay.huafubao), a billing service that can't be had here:
 * only the members the code calls. Every request answers "unpaid" (onResult(false)).
 */
package com.umpay.huafubao;

import android.app.Activity;
import java.util.Map;

public class HFQWPay {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private final Activity activity;
	private final HFQWPayListener listener;

	public HFQWPay(Activity activity, HFQWPayListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void setRequest(Map<String, String> request) {
		listener.onResult(paid);
	}
}
