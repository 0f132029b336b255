/*
 * Reports the result of an Oppo payment to OGSdkChargeControl's handler as a message with what
 * 1004 and a "resultcode" entry. The code is 0, with the adapter's statement as "orderid", when
 * success carries code 1001, and 3 in every other case, including any failure.
 */
package dravovan;

import android.os.Message;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkOppo;

public class OppoPayCallback implements ApiCallback {

	final OGSdkOppo oppo;
	/**
	 * Replaced by a new Message in every callback before it is sent.
	 */
	Message message;

	public OppoPayCallback(OGSdkOppo ogsdkoppo) {
		oppo = ogsdkoppo;
		message = null;
	}

	@Override
	public void onFailure(String s, int i) {
		message = new Message();
		message.what = 1004;
		message.getData().putInt("resultcode", 3);
		OGSdkChargeControl.getInstance(oppo.activity).handler
				.sendMessage(message);
		OGSdkPub.writeFileLog(1, "OPPO支付失败：" + s + "--失败码：" + i);

	}

	@Override
	public void onSuccess(String s, int i) {
		OGSdkPub.writeFileLog(1, "OPPO支付成功：" + s + "--成功码：" + i);
		switch (i) {
		case 1001:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 0);
			message.getData().putString("orderid", OGSdkOppo.getStatement(oppo));
			OGSdkChargeControl.getInstance(oppo.activity).handler
					.sendMessage(message);
			OGSdkPub.writeFileLog(1, "OPPO支付成功：进入1001");
			break;

		// A success callback with any other code, for example 1002, is still reported as code 3,
		// and that code is logged.
		default:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(oppo.activity).handler
					.sendMessage(message);
			OGSdkPub.writeFileLog(1,
					(new StringBuilder("OPPO支付成功过后“异常”，异常码:"))
							.append(i).toString());
			break;
		}
	}
}
