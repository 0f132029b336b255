/*
 * Initialises MiCommplatform with the app id and key held by the XiaomiThird instance, with
 * horizontal screen orientation. Being a Runnable, it runs on whatever thread the caller chooses.
 */
package dravovan;

import com.og.unite.charge.third.XiaomiThird;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class XiaomiInitRunnable implements Runnable {
	final XiaomiThird	t;
	
	public XiaomiInitRunnable(XiaomiThird pt)
	{
		t = pt;
	}
	
	@Override
	public void run() {
		MiAppInfo appInfo = new MiAppInfo();
		// The fields of t are read when run executes, not when the runnable is built.
		appInfo.setAppId(t.mAppID);
		appInfo.setAppKey(t.mAppKey);
		appInfo.setOrientation(ScreenOrientation.horizontal);
		MiCommplatform.Init(t.mActivity, appInfo);
	}
}
