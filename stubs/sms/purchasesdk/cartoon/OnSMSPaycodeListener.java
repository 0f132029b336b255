/*
 * Stand-in for China Mobile's cartoon SMS billing SDK (sms.purchasesdk.cartoon), a billing service that
 * can't be had here: the listener the code implements.
 */
package sms.purchasesdk.cartoon;

import java.util.HashMap;

public interface OnSMSPaycodeListener {
	void onBillingFinish(int code, HashMap result);
}
