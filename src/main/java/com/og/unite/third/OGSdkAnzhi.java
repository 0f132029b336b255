package com.og.unite.third;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import org.json.JSONObject;
import com.anzhi.usercenter.sdk.AnzhiUserCenter;
import com.anzhi.usercenter.sdk.item.CPInfo;
import dravovan.AnzhiCallbackAdapter;
import dravovan.AnzhiInitCallback;
import dravovan.AnzhiKeyBackCallback;

/**
 * Login adapter for Anzhi: the user centre is set up with the game's app key and secret, and its sign-in
 * answers through AnzhiCallbackAdapter into anzhiCall: code 0 with uid and sid is verified at the login
 * URL, anything else is error 20.
 */
public class OGSdkAnzhi extends VerifiedLoginSdk {
	/**
	 * This is static, so the last setLoginCallback on any instance answers every login.
	 */
	private static OGSdkIUCenter loginCallback;

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].addLoginView()...");
		CPInfo info = new CPInfo();
		info.setAppKey(mAppKey);
		info.setSecret(mSecretKey);
		AnzhiUserCenter center = AnzhiUserCenter.getInstance();
		center.init(getmActivity(), info, new AnzhiInitCallback(this), new AnzhiKeyBackCallback(this));
		center.login(getmActivity(), new AnzhiCallbackAdapter(this));
	}

	public void anzhiCall(CPInfo info, String data) {
		OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].anzhiCall()..." + data);
		try {
			JSONObject result = new JSONObject(data);
			// A missing code reads as -1 and ends in error 20.
			if (result.optInt("code", -1) == 0) {
				// The shared user is reset before the new sign-in is written into it.
				OGSdkUser.getInstance().init();
				// A missing uid or sid throws and ends in error 20.
				OGSdkUser.getInstance().setThirdDigitalName(result.getString("uid") + "|" + result.getString("sid"));
				OGSdkUser.getInstance().setThirdAppId(mAppKey);
				OGSdkUser.getInstance().setCheck(!verify);
				OGSdkUser.getInstance().setLoginType(mLoginType);
				// A return here keeps error 20 from following a bind.
				bindUser(loginCallback);
				return;
			}
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].anzhiCall.err = " + e.toString());
		}
		// Reached on a non-zero code or unreadable data.
		loginCallback.onError(20);
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callback) {
		loginCallback = callback;
	}
}
