package com.og.unite.third;

import android.app.Activity;
import com.og.unite.common.OGSdkPub;
import com.qihoo.gamecenter.sdk.common.QihooAccount;
import dravovan.Sdk360ResultCallback;
import dravovan.ThranSdkBase;
import org.json.JSONObject;

/**
 * Login adapter for 360: the sign-in answers through Sdk360ResultCallback, which records whether the 360
 * token is valid (tokenValid).
 */
public class OGSdk360 extends ThranSdkBase {
	/**
	 * This flag is static, so all instances share it.
	 */
	public static boolean tokenValid;
	private Activity activity;

	public static Activity getActivity(OGSdk360 sdk) {
		return sdk.activity;
	}

	@Override
	public void init(String json) {
		try {
			JSONObject data = new JSONObject(json);
			mAppKey = data.optString("appKey");
			mLoginType = data.optInt("loginType");
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[OGSdk360].init.err = " + e.toString());
		}
	}

	@Override
	public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdk360].addLoginView()...");
		// activity must be set through setmActivity first. The answer comes through
		// Sdk360ResultCallback.
		QihooAccount.login(activity, mAppKey, new Sdk360ResultCallback(this));
	}

	@Override
	public void setmActivity(Activity act) {
		super.setmActivity(act);
		activity = act;
	}
}
