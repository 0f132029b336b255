/*
 * Stand-in for China Mobile's MM SMS purchase SDK (mm.sms.purchasesdk), a billing service that can't be had
 * here: only the members the code calls. Every order answers "unpaid" (code -1, no result); no SMS is sent.
 */
package mm.sms.purchasesdk;

import android.content.Context;

public class SMSPurchase {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static SMSPurchase instance;
	private String appId;
	private String appKey;

	public static synchronized SMSPurchase getInstance() {
		if (instance == null)
			instance = new SMSPurchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey, short mode) {
		this.appId = appId;
		this.appKey = appKey;
	}

	/**
	 * An empty body, so onInitFinish never comes, unlike the SDK's init, which reports through it.
	 */
	public void smsInit(Context context, OnSMSPurchaseListener listener) {
	}

	public void smsOrder(Context context, String payCode, OnSMSPurchaseListener listener, String statement) {
		listener.onBillingFinish(paid ? 1001 : -1, null);
	}

	public static String getReason(int code) {
		return code == -1 ? "unpaid" : "result " + code;
	}
}
