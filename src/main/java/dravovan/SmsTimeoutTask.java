/*
 * Runs when an SMS order request times out: it has the server info center read the send_url entry,
 * logs OGSdkConstant.sendBackupUrl, and resubmits the pending SmsOrderHandler.orderId to that URL
 * through the owning handler.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

class SmsTimeoutTask implements Runnable {

	final SmsOrderHandler smsClient;

	SmsTimeoutTask(SmsOrderHandler handler) {
		smsClient = handler;
	}

	public void run() {
		OGSdkPub.writeFileLog(1, "SMSCallServer onTimeOut.........");
		OGSdkServerInfoCenter.getInstanceSdk().readUrl("send_url");
		OGSdkPub.showLogOnUiThread(OGSdkConstant.LOG_TAG, OGSdkConstant.sendBackupUrl);
		smsClient.submitOrder(OGSdkConstant.sendBackupUrl, SmsOrderHandler.orderId);
	}

}
