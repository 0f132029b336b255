/*
 * Receives the Anzhi SDK back-key callback and takes no action on the string passed to it.
 */
package dravovan;

import com.anzhi.usercenter.sdk.inter.KeybackCall;
import com.og.unite.third.OGSdkAnzhi;

public class AnzhiKeyBackCallback implements KeybackCall {
	final OGSdkAnzhi anzhiSdk;
	public AnzhiKeyBackCallback(OGSdkAnzhi anzhiSdk) {
		this.anzhiSdk=anzhiSdk;
	}

	@Override
	public void KeybackCall(String s) {
	}

}
