/*
 * Login callback that fills OGSdkUser and calls bindLorlarel5 for every result code (success, 22
 * or otherwise), so binding proceeds even when login fails or is cancelled.
 */
package dravovan;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.YdbaseThird;

public class LoginCallbackWithUserId implements GameInterface.ILoginCallback {

	final YdbaseThird third;

	public LoginCallbackWithUserId(YdbaseThird third) {
		this.third = third;
	}

	@Override
	public void onResult(int resultCode, String userid, Object result) {
		OGSdkPub.writeFileLog(1, "setLoginListener 222222222222=====================resultCode=====" + resultCode
				+ " userid == " + userid);
		if (2 == resultCode) {
			OGSdkPub.writeFileLog(1, "init   登陆成功 222222222222222222======================" + userid);
			// defaultOrderInfo is written first because the next setThirdDigitalName reads it back
			// instead of using userid directly; moving this line below would bind the previous
			// value.
			YdbaseThird.defaultOrderInfo = userid;

			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(YdbaseThird.defaultOrderInfo);
			// The check flag is the inverse of isVerify for this YdbaseThird instance.
			OGSdkUser.getInstance().setCheck(!YdbaseThird.isVerify(third));
			OGSdkUser.getInstance().setLoginType(third.mLoginType);
			YdbaseThird.bindLorlarel5(third);

		} else if (22 == resultCode) {
			YdbaseThird.defaultOrderInfo = userid;
			OGSdkPub.writeFileLog(1, "登陆失败 22222================userid====" + userid);
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(YdbaseThird.defaultOrderInfo);
			OGSdkUser.getInstance().setCheck(!YdbaseThird.isVerify(third));
			OGSdkUser.getInstance().setLoginType(third.mLoginType);
			YdbaseThird.bindLorlarel5(third);

		} else {
			OGSdkPub.writeFileLog(1, "登陆取消2222222222 ==================userid====" + userid);
			YdbaseThird.defaultOrderInfo = userid;
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdDigitalName(YdbaseThird.defaultOrderInfo);
			OGSdkUser.getInstance().setCheck(!YdbaseThird.isVerify(third));
			OGSdkUser.getInstance().setLoginType(third.mLoginType);
			YdbaseThird.bindLorlarel5(third);

		}
	}

}
