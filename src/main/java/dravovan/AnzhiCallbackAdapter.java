/*
 * Forwards each Anzhi SDK callback, with its CPInfo and data string unchanged, to the anzhiCall
 * method of the OGSdkAnzhi instance given at construction.
 */
package dravovan;

import com.anzhi.usercenter.sdk.inter.AnzhiCallback;
import com.anzhi.usercenter.sdk.item.CPInfo;
import com.og.unite.third.OGSdkAnzhi;

/**
 * 安智SDK回调
 */
public class AnzhiCallbackAdapter implements AnzhiCallback{
	final OGSdkAnzhi anzhiSdk;
	public AnzhiCallbackAdapter(OGSdkAnzhi anzhiSdk) {
		this.anzhiSdk=anzhiSdk;
	}
	@Override
	public void onCallback(CPInfo info, String data) {
		anzhiSdk.anzhiCall(info, data);
	}

}
