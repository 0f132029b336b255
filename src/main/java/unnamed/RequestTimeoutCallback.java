/*
 * When the product request's loading dialog times out, logs the timeout and requests a UI refresh.
 */
package unnamed;

import com.og.base.log.OGLogger;

class RequestTimeoutCallback implements TimeoutCallback{
	final QuickChargeDialog owner;
	
	RequestTimeoutCallback(QuickChargeDialog dialog){
		owner = dialog;
	}

	@Override
	public void onTimeout() {
		OGLogger.writeLog2("发送快充请求超时", false);
		AppUtil.postUiRefresh();
	}
}
