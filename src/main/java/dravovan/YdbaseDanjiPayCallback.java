/*
 * Turns billing results from GameInterface into what=1004 messages for the charge control. Code 2
 * sends result 3 and code 3 sends result 24. Code 1 only writes result 0 into a message that is
 * not sent here; instead SmsOrderHandler submits the order id to OGSdkConstant.sendUrl. Other
 * codes do nothing.
 */
package dravovan;

import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.YdbaseThirdDanji;
import com.og.unite.common.OGSdkPub;

public class YdbaseDanjiPayCallback implements GameInterface.IPayCallback {
	final YdbaseThirdDanji	t;
	private final String orderId;
	
	public YdbaseDanjiPayCallback(YdbaseThirdDanji pt, String orderId)
	{
		t = pt;
		this.orderId = orderId;
	}
	
	public void onResult(int resultCode, String resultMsg,
			Object extra) {
		// what is set before the switch so that every branch that sends the message uses 1004.
		Message message = new Message();
		message.what = 1004;
		switch (resultCode) {
		// Although default comes first, Java still matches cases 1 to 3 by label, so default
		// catches only unlisted codes.
		default:
			break;
		// 成功
		case 1:
			message.getData().putInt("resultcode",
					0);
			OGSdkPub.writeFileLog(1,
					"ydbase danji ======================= success ");
			new SmsOrderHandler(t.myActivity).submitOrder(OGSdkConstant.sendUrl, orderId);
			break;
		// 失败
		case 2:
			message.getData().putInt("resultcode",
					3);
			OGSdkPub.writeFileLog(1,
					"ydbase danji ======================= failed ");
			OGSdkChargeControl.getInstance(t.myActivity).handler.sendMessage(message);
			break;
		// 取消
		case 3:
			message.getData().putInt("resultcode",
					24);
			OGSdkPub.writeFileLog(1,
					"ydbase danji ======================= cancelled ");
			OGSdkChargeControl.getInstance(t.myActivity).handler.sendMessage(message);
			break;
		}
	}
}
