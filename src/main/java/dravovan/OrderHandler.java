/*
 * Logs each message's what code, then passes the message to the OGSdkOrderCenter given at
 * construction, on this handler's looper thread.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.order.OGSdkOrderCenter;

public class OrderHandler extends Handler{
	final OGSdkOrderCenter orderCenter;
	public OrderHandler(OGSdkOrderCenter th){
		orderCenter = th;
	}
	@Override
	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1, "[mHandler]msg = "+msg.what);
		orderCenter.handleMessage(msg);
	}

}
