/*
 * Handles a login that is a step of paying. Success continues into xiaomiPay with t's statement
 * and the stored pay index and pay code. Code -102 and unlisted codes post result code 3 with the
 * order id to the charge control's handler. Codes -12 and -18006 post nothing. Each thrown
 * exception is caught at once, so it only prints a stack trace and never leaves the method.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.XiaomiThird;
import com.og.unite.common.OGSdkPub;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XiaomiLoginPayListener implements OnLoginProcessListener {
	private final String payCode;
	private final int payIndex;
	final XiaomiThird	t;
	
	public XiaomiLoginPayListener(XiaomiThird pt, int mPayIndex, String paycode)
	{
		t = pt;
		payIndex = mPayIndex;
		payCode = paycode;
	}
	
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		// One message is built per call but is sent only from the -102 and default branches.
		Message message = new Message();
		switch (code) {
		// 登陆成功
		case 0:
			// t.statement is read when login finishes, so it is whatever order id t holds at that
			// moment.
			t.xiaomiPay(t.statement, payIndex, payCode);
			break;
		// Returns silently, with no message and no log entry.
		case -12:
			break;
		case -102:
			// 登陆失败
			message.getData().putInt("resultcode",
					3);
			message.getData().putString("orderid", t.statement);
			OGSdkChargeControl.getInstance(t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1,
					"xiaomiThird-MiErrorCode.MI_XIAOMI_PAYMENT_ERROR_LOGIN_FAIL");
			try {
				throw new Exception("ThranSDK_Pay_小米支付,登录失败！！");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case -18006:
			OGSdkPub.writeFileLog(1,
					"xiaomiThird-MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED");
			try {
				throw new Exception("ThranSDK_Pay_小米支付,正在登录，请勿重复操作！！");
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			message.getData().putInt("resultcode",
					3);
			message.getData().putString("orderid", t.statement);
			OGSdkChargeControl.getInstance(t.mActivity).handler.sendMessage(message);
			OGSdkPub.writeFileLog(1,
					"xiaomiThird-default");
			try {
				throw new Exception("ThranSDK_Pay_小米支付,登录失败！！失败码：" + code);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
