/*
 * Refreshes the pay-list URL. The server info center first reads the "payList_url" entry. The
 * backup URL in OGSdkConstant is then logged and passed to combinationSmSUrl.
 */
package dravovan;

import com.og.unite.PayDetailList.OGSdkPayDetailListCenter;
import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

public class PayListUrlRunnable implements Runnable{
	final OGSdkPayDetailListCenter center;
	public  PayListUrlRunnable(OGSdkPayDetailListCenter center){
		this.center = center;
	}
	@Override
	public void run() {
		// readUrl must finish before OGSdkConstant.payListBackupUrl is read on the next lines.
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("payList_url");
		
		OGSdkPub.showLogOnUiThread(OGSdkConstant.payListLogTag, OGSdkConstant.payListBackupUrl);
		// 将短代url地址组合起来
		center.combinationSmSUrl(OGSdkConstant.payListBackupUrl);
		
	}

}
