/*
 * Converts a UC SDK payment result into a message with what 1004, posted to the charge control
 * handler for uc.act. The message carries resultcode 0 on status 0 and 3 otherwise.
 */
package dravovan;

import android.os.Message;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.info.OrderInfo;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.third.OGSdkUC;

public class UcPayCallback implements UCCallbackListener {

	final OGSdkUC uc;

	public UcPayCallback(OGSdkUC uc) {
		this.uc = uc;
	}

	public void callback(int code, Object data) {
		handlePayResult(code, (OrderInfo) data);

	}

	public void handlePayResult(int statuscode, OrderInfo payInfo) {
		Message msg = new Message();
		msg.what = 1004;
		if (statuscode == 0) {
			// On success with no order info the message still reports resultcode 0, just without
			// an orderid entry; the amount, pay way and name are only printed to stdout.
			if (payInfo != null) {
				String orderId = payInfo.getOrderId();
				msg.getData().putString("orderid", orderId);
				float orderAmount = payInfo.getOrderAmount();
				int payWay = payInfo.getPayWay();
				String payWayName = payInfo.getPayWayName();
				System.out.print(orderId + "," + orderAmount + "," + payWay + "," + payWayName);
			}
			msg.getData().putInt("resultcode", 0);
		} else {
			msg.getData().putInt("resultcode", 3);
		}
		OGSdkChargeControl.getInstance(uc.act).handler.sendMessage(msg);
	}

}
