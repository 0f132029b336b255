package com.og.unite.third;

import android.app.Activity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.login.OGSdkIUCenter;
import dravovan.ThranSdkBase;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.gamebox.buoy.sdk.impl.BuoyOpenSDK;
import com.huawei.hwid.openapi.OpenHwID;
import dravovan.HuaweiUserInfoCallback;

/**
 * Login adapter for Huawei: the HwID sign-in answers through HuaweiUserInfoCallback, the game box reads the
 * user info (HuaWeiUserInfoListener), and a signed-in user ("loginStatus" 1) is verified at the login URL
 * with the access token.
 */
public class OGSdkHuaWei extends ThranSdkBase {
	public static BuoyOpenSDK buoySdk;
	private static OGSdkIUCenter loginCallback;
	private Activity activity;
	private boolean verify;
	private String loginUrl;
	private List loginContentKey;
	private String accessToken;

	public static Activity getActivity(OGSdkHuaWei huawei) {
		return huawei.activity;
	}

	public static void setAccessToken(OGSdkHuaWei huawei, String token) {
		huawei.accessToken = token;
	}

	public static boolean isLianZhongGame(OGSdkHuaWei huawei) {
		return huawei.verify;
	}

	public static String getThirdDigitalName(OGSdkHuaWei huawei) {
		return huawei.accessToken + "|" + huawei.mAppID;
	}

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkHuaWei].addLoginView()...");
		OpenHwID.login(activity, new HuaweiUserInfoCallback(this, null));
	}

	public void bindLorlarel3() {
		bindUser("OGSdkHuaWei", activity, verify, loginUrl, loginContentKey, loginCallback);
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
			OGSdkPub.writeFileLog(1, "[OGSdkHuaWei].init.err = " + e.toString());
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
