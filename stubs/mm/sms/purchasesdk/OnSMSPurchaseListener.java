/*
 * Stand-in for China Mobile's MM SMS purchase SDK (mm.sms.purchasesdk), a billing service that can't be had
 * here: the listener the code implements.
 */
package mm.sms.purchasesdk;

import java.util.HashMap;

public interface OnSMSPurchaseListener {
	void onInitFinish(int code);

	void onBillingFinish(int code, HashMap result);
}
