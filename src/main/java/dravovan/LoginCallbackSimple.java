/*
 * Handles the billing SDK login result: code 2 stores the returned user id in
 * YdbaseThird.defaultOrderInfo, code 22 reports error 30, and any other code reports error 21 and
 * still stores the user id.
 */
package dravovan;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.common.OGSdkPub;
import com.og.unite.third.YdbaseThird;

public class LoginCallbackSimple implements GameInterface.ILoginCallback {

	final YdbaseThird third;

	public LoginCallbackSimple(YdbaseThird third) {
		this.third = third;
	}

	@Override
	public void onResult(int resultCode, String userid, Object result) {
		OGSdkPub.writeFileLog(1, "resultCode ======================" + resultCode);
		if (2 == resultCode) {
			OGSdkPub.writeFileLog(1, "init   登陆成功 ======================" + userid);
			YdbaseThird.defaultOrderInfo = userid;
		} else if (22 == resultCode) {
			YdbaseThird.getCallBack().onError(30);
			OGSdkPub.writeFileLog(1, "登陆失败 ======================");
		} else {
			YdbaseThird.getCallBack().onError(21);
			OGSdkPub.writeFileLog(1, "登陆取消 ======================");
			YdbaseThird.defaultOrderInfo = userid;
		}
	}

}
