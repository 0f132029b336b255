/*
 * Stand-in for China Mobile's cartoon SMS billing SDK (sms.purchasesdk.cartoon), a billing service that
 * can't be had here: only the members the code calls. Every order answers "unpaid" (code -1, no result); no
 * SMS is sent.
 */
package sms.purchasesdk.cartoon;

import android.content.Context;

public class SMSPaycode {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static SMSPaycode instance;
	private String appId;
	private String appKey;

	public static synchronized SMSPaycode getInstance() {
		if (instance == null)
			instance = new SMSPaycode();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void smsInit(Context context, OnSMSPaycodeListener listener) {
	}

	public void smsOrder(Context context, String payCode, String statement, OnSMSPaycodeListener listener,
			String key) {
		listener.onBillingFinish(paid ? 102 : -1, null);
	}

	public static String getReason(int code) {
		return code == -1 ? "unpaid" : "result " + code;
	}
}
