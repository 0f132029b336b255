/*
 * Handles the result of a plain login. On code 0 it calls init on the shared OGSdkUser, then fills
 * it from the account's uid and session id, marks it checked, copies t's login type and calls
 * bindLorlarel. Code -18006 reports error 29 and any other code error 30 through XiaomiThird's
 * static callback.
 */
package dravovan;

import com.og.unite.charge.third.XiaomiThird;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public class XiaomiLoginListener implements OnLoginProcessListener {
	final XiaomiThird	t;
	
	public XiaomiLoginListener(XiaomiThird pt)
	{
		t = pt;
	}
	
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		OGSdkPub.logWithClass(2,
				"zyg", XiaomiThird.class, "code ==" + code);
		switch (code) {
		// 登陆成功
		case 0:
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdAppId(accountInfo.getUid() + "");
			OGSdkUser.getInstance().setThirdDigitalName(
					accountInfo.getSessionId());
			OGSdkUser.getInstance().setCheck(true);
			OGSdkUser.getInstance().setLoginType(t.mLoginType);
			t.bindLorlarel();

			break;
		case -18006:
			XiaomiThird.mCallBack
					.onError(29);
			break;
		default:
			XiaomiThird.mCallBack
					.onError(30);
			break;
		}
	}
}
