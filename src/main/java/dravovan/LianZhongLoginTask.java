/*
 * Runnable that reads the "login_url" server setting first, shows the adapter's login URL
 * alongside OGSdkConstant.loginUrl on the UI thread, and then logs in through
 * OGSdkConstant.loginUrl.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;
import com.og.unite.third.OGSdkLianZhong;

public class LianZhongLoginTask implements Runnable {
	final OGSdkLianZhong lianZhong;
	public LianZhongLoginTask(OGSdkLianZhong ogsdklianzhong) {
		lianZhong = ogsdklianzhong;
	}

	public void run() {
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("login_url");
		OGSdkPub.showLogOnUiThread(OGSdkLianZhong.getLoginUrl(lianZhong), OGSdkConstant.loginUrl);
		OGSdkLianZhong.loginByUrl(lianZhong, OGSdkConstant.loginUrl);
	}
}
