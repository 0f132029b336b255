/*
 * Reports Sogou payment results to OGSdkChargeControl's handler with what 1004, and "resultcode" 3
 * on failure or 0 on success. The "orderid" entry is always the adapter's myStatement; the SDK's
 * own orderId is only logged.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkSogou;
import com.sogou.gamecenter.sdk.listener.PayCallbackListener;

public class SogouPayCallback implements PayCallbackListener {
	final OGSdkSogou sogou;

	public SogouPayCallback(OGSdkSogou ogsdksogou) {
		sogou = ogsdksogou;
	}

	@Override
	public void payFail(int code, String orderId, String msg) {
		Message msg2 = new Message();
		msg2.what = 1004;
		msg2.getData().putInt("resultcode", 3);
		msg2.getData().putString("orderid", sogou.myStatement);
		OGSdkChargeControl.getInstance(sogou.act).handler.sendMessage(msg2);

		OGSdkPub.writeFileLog(1, "sogouPay  key_pay code:" + code
				+ "--orderId:" + orderId);
		// This null check only guards the extra log line; the result has already been sent above.
		if (orderId != null) {
			OGSdkPub.writeFileLog(1, "sogouPay payFail orderId:" + orderId);
		}
	}

	@Override
	public void paySuccess(String orderId, String msg) {
		Message msg2 = new Message();
		msg2.what = 1004;
		msg2.getData().putInt("resultcode", 0);
		msg2.getData().putString("orderid", sogou.myStatement);

		OGSdkChargeControl.getInstance(sogou.act).handler
				.sendMessage(msg2);
		OGSdkPub.writeFileLog(1, "sogouPay ======================= success ");
	}
}
