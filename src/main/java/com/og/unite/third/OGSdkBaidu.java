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
import com.baidu.oauth.BaiduOAuth;
import dravovan.BaiduOAuthListener;

/**
 * Login adapter for Baidu: OAuth answers through BaiduOAuthListener, which fills OGSdkUser with the access
 * token and calls bindWith to verify it at the login URL. The personal cloud storage that the token would
 * open (backup, app file query) is not reachable here.
 */
public class OGSdkBaidu extends ThranSdkBase {
	private static OGSdkIUCenter loginCallback;
	private Activity activity;
	private boolean verify;
	private String loginUrl;
	private List loginContentKey;

	public static OGSdkIUCenter getLoginCallback() {
		return loginCallback;
	}

	public static void bindWith(OGSdkBaidu baidu) {
		baidu.bindUser("OGSdkBaidu", baidu.activity, baidu.verify, baidu.loginUrl, baidu.loginContentKey,
				loginCallback);
	}

	public static void startCloudBackup(String accessToken) {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].startCloudBackup()... no Baidu cloud storage here");
	}

	public static void queryAppFiles(String accessToken) {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].queryAppFiles()... no Baidu cloud storage here");
	}

	public boolean isVerifyEnabled() {
		return verify;
	}

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].addLoginView()...");
		new BaiduOAuth().startOAuth(activity, mAppKey, new BaiduOAuthListener(this));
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
			OGSdkPub.writeFileLog(1, "[OGSdkBaidu].init.err = " + e.toString());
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
