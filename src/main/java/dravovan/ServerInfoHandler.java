/*
 * Handler bound to the Looper passed in rather than the creating thread's, so
 * OGSdkServerInfoCenter.handleMessage runs on that Looper's thread for every message, with no
 * logging.
 */
package dravovan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.og.unite.serverInfo.OGSdkServerInfoCenter;

/**
 * 在指定Looper上将消息转交给OGSdkServerInfoCenter处理
 */
public class ServerInfoHandler extends Handler {

		final OGSdkServerInfoCenter serverInfoCenter;

		public ServerInfoHandler(OGSdkServerInfoCenter serverInfoCenter, Looper looper) {
			super(looper);
			this.serverInfoCenter = serverInfoCenter;
		}

		@Override
		public void handleMessage(Message msg) {
			serverInfoCenter.handleMessage(msg);
		}
		
	
}
