/*
 * Runnable that reads the "reg_url" server setting first, shows the adapter's regUrl with
 * OGSdkConstant.regUrl on the UI thread, and then registers against OGSdkConstant.regUrl.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;
import com.og.unite.third.OGSdkLianZhong;

public class LianZhongRegisterTask implements Runnable {
	final OGSdkLianZhong lianZhong;
	public LianZhongRegisterTask(OGSdkLianZhong ogsdklianzhong) {
		lianZhong = ogsdklianzhong;
	}

	public void run() {
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("reg_url");
		OGSdkPub.showLogOnUiThread(lianZhong.regUrl, OGSdkConstant.regUrl);
		lianZhong.reg(OGSdkConstant.regUrl);
	}
}
