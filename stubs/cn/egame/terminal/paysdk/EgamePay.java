/*
 * Stand-in for China Telecom's game billing SDK (cn.egame.terminal.paysdk), a billing service that can't be
 * had here: only the members the code calls. Every payment answers "failed"; nothing is charged.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import java.util.HashMap;

public class EgamePay {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, HashMap params, EgamePayListener listener) {
		if (paid)
			listener.paySuccess(params);
		else
			listener.payFailed(params, -1);
	}
}
