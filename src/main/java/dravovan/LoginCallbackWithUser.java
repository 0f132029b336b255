/*
 * Turns a GameInterface login result into the shared OGSdkUser state. On code 2 it resets the
 * user, fills in the returned id, the inverted isVerify flag and the login type from the wrapped
 * YdbaseThird, then binds. Code 22 reports error 30, and anything else reports error 21.
 */
package dravovan;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.YdbaseThird;

public class LoginCallbackWithUser implements GameInterface.ILoginCallback {

	final YdbaseThird third;

	public LoginCallbackWithUser(YdbaseThird third) {
		this.third = third;
	}

	@Override
	public void onResult(int resultCode, String userid, Object result) {
		if (2 == resultCode) {
			OGSdkPub.writeFileLog(1, "ILoginCallback11111111111111");
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(userid);
			OGSdkUser.getInstance().setCheck(!YdbaseThird.isVerify(third));
			OGSdkUser.getInstance().setLoginType(third.mLoginType);
			YdbaseThird.bindLorlarel5(third);
		} else if (22 == resultCode) {
			OGSdkPub.writeFileLog(1, "ILoginCallback2222222222222");
			YdbaseThird.getCallBack().onError(30);

		} else {
			YdbaseThird.getCallBack().onError(21);
		}
	}

}
