/*
 * Runs when the detail-list loading dialog times out; it logs the timeout and posts a UI refresh.
 */
package unnamed;

import com.og.base.log.OGLogger;

class DetailTimeoutCallback implements TimeoutCallback {
	final RechargePage page;

	DetailTimeoutCallback(RechargePage page) {
		this.page = page;
	}

	@Override
	public void onTimeout() {
		OGLogger.writeLog2("请求充值明细超时",true);
		AppUtil.postUiRefresh();
	}

}
