/*
 * Stand-in for China Mobile's game billing SDK (cn.cmgame), a billing and sign-in service that can't be
 * had here: only the members the code calls. Billing always answers "failed" (code 2) and sign-in answers
 * "not signed in" (code 22); nothing is charged and no SMS is sent.
 */
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object extra);
	}

	public interface ILoginCallback {
		void onResult(int resultCode, String userId, Object extra);
	}

	public static void initializeApp(Activity activity) {
	}

	public static void initializeApp(Activity activity, String gameName, String provider, String serviceTel,
			String extra, ILoginCallback callback) {
		if (callback != null)
			callback.onResult(22, null, null);
	}

	public static void doBilling(Activity activity, int billingType, int propsType, String billingIndex,
			String statement, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, paid ? "paid" : "unpaid");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String statement, IPayCallback callback) {
		callback.onResult(paid ? 1 : 2, billingIndex, paid ? "paid" : "unpaid");
	}
}
