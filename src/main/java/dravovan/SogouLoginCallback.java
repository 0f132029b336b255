/*
 * Sogou login listener. A failed login is only logged. On success, "userId|sessionKey" is stored
 * as the third-party name on a freshly reset OGSdkUser, and binding goes through the static
 * OGSdkSogou.mCallBack.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkSogou;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.LoginCallbackListener;

public class SogouLoginCallback implements LoginCallbackListener {
	final OGSdkSogou sogou;

	public SogouLoginCallback(OGSdkSogou ogsdksogou) {
		sogou = ogsdksogou;
	}

	@Override
	public void loginFail(int code, String msg) {
		OGSdkPub.writeFileLog(1, "login fail code[" + code + "] msg[" + msg
				+ "]");
	}

	@Override
	public void loginSuccess(int code, UserInfo user) {
		String thirdDigitalName = null;
		try {
			Long uid = user.getUserId();
			String sk = user.getSessionKey();
			// For example, user id 42 and session key "k" give "42|k". If a getter throws, the
			// name stays null, but the user is still reset and bound.
			thirdDigitalName = uid + "|" + sk;
		} catch (Exception e) {
			e.printStackTrace();
		}
		OGSdkUser.getInstance().init();
		OGSdkUser.getInstance().setThirdDigitalName(thirdDigitalName);
		OGSdkUser.getInstance().setCheck(!sogou.mLianZhongGame);
		OGSdkUser.getInstance().setLoginType(sogou.mLoginType);
		// the name carries the session key, so it is not written to the log
		OGSdkPub.writeFileLog(1, "anzhi anzhiCall key_login success");
		sogou.bindLorlarel(OGSdkSogou.mCallBack);
	}
}
