package com.og.unite.third;

import com.og.unite.common.OGSdkPub;
import com.og.unite.login.OGSdkIUCenter;
import dravovan.ThranSdkBase;
import java.util.Arrays;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The sign-in adapters whose vendor user is verified at their module's login URL through bindUser (Anzhi, Baidu,
 * Huawei): the module entry of the pro config they read and the verification they send.
 */
public abstract class VerifiedLoginSdk extends ThranSdkBase {
	/**
	 * Passed unchanged to the base bindUser on every verification.
	 */
	private static final List LOGIN_CONTENT_KEY = Arrays.asList("login", "sign");
	protected boolean verify;
	protected String loginUrl;

	/**
	 * Reads the module entry of the pro config: appid, appKey, secretKey, login, pay, loginUrl,
	 * verify ("yes" = the server checks the vendor user) and loginType.
	 */
	@Override
	public void init(String json) {
		// A config that is not JSON is only logged, and every field keeps its earlier value.
		try {
			JSONObject data = new JSONObject(json);
			mAppID = data.optString("appid");
			mAppKey = data.optString("appKey");
			mSecretKey = data.optString("secretKey");
			// optString gives "" for a missing key, so only the exact string "yes" turns a flag
			// on. A missing loginType gives 0.
			mLogin = "yes".equals(data.optString("login"));
			mPay = "yes".equals(data.optString("pay"));
			loginUrl = data.optString("loginUrl");
			verify = "yes".equals(data.optString("verify"));
			mLoginType = data.optInt("loginType");
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "[" + getClass().getSimpleName() + "].init.err = " + e.toString());
		}
	}

	/** Sends the signed-in vendor user to the login URL; the answer goes to the login callback. */
	protected void bindUser(OGSdkIUCenter callback) {
		bindUser(getClass().getSimpleName(), getmActivity(), verify, loginUrl, LOGIN_CONTENT_KEY, callback);
	}
}
