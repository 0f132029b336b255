/*
 * Receives the Anzhi SDK initialisation callback; it keeps an OGSdkAnzhi reference, but the
 * callback itself takes no action.
 */
package dravovan;

import com.anzhi.usercenter.sdk.inter.InitSDKCallback;
import com.og.unite.third.OGSdkAnzhi;

public class AnzhiInitCallback implements InitSDKCallback {
	final OGSdkAnzhi anzhiSdk;

	public AnzhiInitCallback(OGSdkAnzhi anzhi) {
		anzhiSdk=anzhi;
	}
	
	@Override
	public void ininSdkCallcack() {
	}

}
