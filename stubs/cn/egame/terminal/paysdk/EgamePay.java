/*
 * Stand-in for China Telecom's game billing SDK (cn.egame.terminal.paysdk), a billing service that can't be
 * had here: only the members the code calls. Every payment answers "failed"; nothing is charged.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import java.util.HashMap;

public class EgamePay {

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, HashMap params, EgamePayListener listener) {
		listener.payFailed(params, -1);
	}
}
