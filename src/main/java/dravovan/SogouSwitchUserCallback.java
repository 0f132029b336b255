/*
 * Handles Sogou account switches the same way as a login: the new user's "userId|sessionKey"
 * becomes the third-party name on a reset OGSdkUser. Binding, though, goes through the
 * OGSdkIUCenter given at construction rather than OGSdkSogou.mCallBack. Failures are only printed
 * to standard error.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.third.OGSdkSogou;
import com.sogou.gamecenter.sdk.bean.UserInfo;
import com.sogou.gamecenter.sdk.listener.SwitchUserListener;

public class SogouSwitchUserCallback implements SwitchUserListener {
	final OGSdkSogou sogou;
	private final OGSdkIUCenter center;

	public SogouSwitchUserCallback(OGSdkSogou ogsdksogou, OGSdkIUCenter center) {
		sogou = ogsdksogou;
		this.center = center;
	}

	@Override
	public void switchFail(int code, String msg) {
		System.err.println("sogou switchFail msg:" + msg + "--code:" + code);
	}

	@Override
	public void switchSuccess(int code, UserInfo user) {
		String thirdDigitalName = null;
		try {
			Long uid = user.getUserId();
			String sk = user.getSessionKey();
			// A null user id gives a name that starts with "null|", and a getter that throws
			// leaves the name null; both cases are still bound.
			thirdDigitalName = uid + "|" + sk;
		} catch (Exception e) {
			e.printStackTrace();
		}
		OGSdkUser.getInstance().init();
		OGSdkUser.getInstance().setThirdDigitalName(thirdDigitalName);
		OGSdkUser.getInstance().setCheck(!sogou.mLianZhongGame);
		OGSdkUser.getInstance().setLoginType(sogou.mLoginType);
		// the name carries the session key, so it is not written to the log
		OGSdkPub.writeFileLog(1, "sogou sogou key_login success");
		sogou.bindLorlarel(center);
	}
}
