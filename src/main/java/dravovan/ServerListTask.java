package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

/**
 * 读取服务器列表地址并请求服务器列表
 */

public class ServerListTask implements Runnable{
	/**
	 * Background job: reads the server-list address, then asks the center to build and send the
	 * request.
	 */
	final OGSdkServerInfoCenter serverInfoCenter;
		
	public ServerListTask (OGSdkServerInfoCenter sv) {
		serverInfoCenter = sv;
		}

	@Override
	public void run() {
		// Must come first, because OGSdkConstant.serverBackUrl is read on the next two lines.
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("server_back_url");
		OGSdkPub.showLogOnUiThread(OGSdkConstant.serverListTag, OGSdkConstant.serverBackUrl);
		// 56000 is passed through as given.
		serverInfoCenter.combinationSmSUrl(OGSdkConstant.serverBackUrl, 56000);
		
	}
}
