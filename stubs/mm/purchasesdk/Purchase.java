/*
 * Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk), a billing service that can't be had here:
 * only the members the code calls. Every order answers "unpaid" (code -1, no result); nothing is charged.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static Purchase instance;
	private String appId;
	private String appKey;

	public static synchronized Purchase getInstance() {
		if (instance == null)
			instance = new Purchase();
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String payCode, int count, String statement, boolean repeated,
			OnPurchaseListener listener) {
		listener.onBillingFinish(paid ? 102 : -1, null);
	}

	public static String getReason(int code) {
		return code == -1 ? "unpaid" : "result " + code;
	}
}
