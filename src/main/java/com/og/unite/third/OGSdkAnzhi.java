package com.og.unite.third;

import android.app.Activity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import dravovan.ThranSdkBase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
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
public class OGSdkAnzhi extends ThranSdkBase {
	private static OGSdkIUCenter loginCallback;
	private Activity activity;
	private boolean verify;
	private String loginUrl;
	private List loginContentKey;

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].addLoginView()...");
		CPInfo info = new CPInfo();
		info.setAppKey(mAppKey);
		info.setSecret(mSecretKey);
		AnzhiUserCenter center = AnzhiUserCenter.getInstance();
		center.init(activity, info, new AnzhiInitCallback(this), new AnzhiKeyBackCallback(this));
		center.login(activity, new AnzhiCallbackAdapter(this));
	}

	public void anzhiCall(CPInfo info, String data) {
		OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].anzhiCall()..." + data);
		try {
			JSONObject result = new JSONObject(data);
			if (result.optInt("code", -1) == 0) {
				OGSdkUser.getInstance().init();
				OGSdkUser.getInstance().setThirdDigitalName(result.getString("uid") + "|" + result.getString("sid"));
				OGSdkUser.getInstance().setThirdAppId(mAppKey);
				OGSdkUser.getInstance().setCheck(!verify);
				OGSdkUser.getInstance().setLoginType(mLoginType);
				bindUser("OGSdkAnzhi", activity, verify, loginUrl, loginContentKey, loginCallback);
				return;
			}
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].anzhiCall.err = " + e.toString());
		}
		loginCallback.onError(20);
	}

	/**
	 * Reads the module entry of the pro config: appid, appKey, secretKey, login, pay, loginUrl,
	 * verify ("yes" = the server checks the vendor user) and loginType.
	 */
	@Override
	public void init(String json) {
		try {
			JSONObject data = new JSONObject(json);
			mAppID = data.optString("appid");
			mAppKey = data.optString("appKey");
			mSecretKey = data.optString("secretKey");
			mLogin = "yes".equals(data.optString("login"));
			mPay = "yes".equals(data.optString("pay"));
			loginUrl = data.optString("loginUrl");
			verify = "yes".equals(data.optString("verify"));
			mLoginType = data.optInt("loginType");
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "[OGSdkAnzhi].init.err = " + e.toString());
		}
		loginContentKey = new ArrayList();
		loginContentKey.add("login");
		loginContentKey.add("sign");
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callback) {
		loginCallback = callback;
	}

	@Override
	public void setmActivity(Activity act) {
		super.setmActivity(act);
		activity = act;
	}
}
