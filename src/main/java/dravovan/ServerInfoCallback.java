/*
 * Receives the server info center's reply requested by InitSdkTask.initSdk and only writes it to
 * the file log.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfo;

class ServerInfoCallback implements OGSdkServerInfo {
	final InitSdkTask initTask;
	ServerInfoCallback(InitSdkTask th){
		initTask = th;
	}
	@Override
	public void onIdentifyResult(String ret) {
		OGSdkPub.writeFileLog(1, "获取sdk目录服务 ==== " + ret);
		
	}

}
