/*
 * Turns the pay outcome into what=1004 messages for the charge control's handler, tagged with the
 * order id captured at construction. Code 0 sends result 0. Codes -18003 and -18004, and any
 * unlisted code, send result 3. Code -18006 sends nothing. The activity comes from the runnable's
 * XiaomiThird and is read when the result arrives.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;

class XiaomiPayListener implements OnPayProcessListener {
	
	/**
	 * Kept only to reach the XiaomiThird and its activity.
	 */
	final XiaomiPayRunnable payRunnable;
	private final String orderId;
	
	XiaomiPayListener(XiaomiPayRunnable xiaomiPayRunnable, String orderId) {
		this.payRunnable = xiaomiPayRunnable;
		this.orderId = orderId;
	}

	public void finishPayProcess(int ret) {
		OGSdkPub.writeFileLog(1,
				"xiaomiThird\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
		Message message;
		switch (ret) {
		// 支付成功
		case 0:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode",
					0);
			message.getData().putString("orderid", orderId);
			OGSdkChargeControl.getInstance(payRunnable.t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1, "xiaomi支付成功");
			break;
		// 支付失败
		case -18003:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode",
					3);
			message.getData().putString("orderid", orderId);
			OGSdkChargeControl.getInstance(payRunnable.t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1, "xiaomi充值失败1");
			// Only this failure also prints to standard error, besides the file log.
			System.err
					.println("ThranSDK_Pay_小米支付,小米开发者平台商品代码错误！！");
			break;
			
		// 支付取消
		case -18004:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode",
					3);
			message.getData().putString("orderid", orderId);
			OGSdkChargeControl.getInstance(payRunnable.t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1, "xiaomi充值取消");
			break;
		// 操作正在执行
		case -18006:
			break;
		// Unlisted codes are reported the same way as a failure, with result 3.
		default:
			message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode",
					3);
			message.getData().putString("orderid", orderId);
			OGSdkChargeControl.getInstance(payRunnable.t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1, "xiaomi充值失败2");
			break;
		}
	}
}
