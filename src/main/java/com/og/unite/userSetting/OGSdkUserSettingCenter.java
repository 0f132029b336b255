package com.og.unite.userSetting;

import android.os.Handler;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.util.ArrayList;
import java.util.List;

import dravovan.HttpPostTask;
import dravovan.OGSdkConstant;
import dravovan.ResultCallback;
import dravovan.ResultListener;
import dravovan.UserSettingHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's settings on the platform: the phone registration settings of the H5 login page
 * (moWaitTime, moPort) and whether a phone is bound to an account. Posts {sign, info} like the
 * identify centre and hands the raw answer, or {"result":code} on a failure, to the caller.
 */
public class OGSdkUserSettingCenter implements ResultListener {
	private static final int MSG_PHONE_REG = 9100;
	private static final int MSG_AUTH_USER = 9101;
	private static final int MSG_RESULT = 9102;

	private static OGSdkUserSettingCenter instance;
	private Handler handler = new UserSettingHandler(this);
	/**
	 * Only the last caller's callback is kept. Every answer from then on goes to it, including one
	 * for an earlier request.
	 */
	private ResultCallback callback;

	public static OGSdkUserSettingCenter getInstance() {
		if (instance == null) {
			instance = new OGSdkUserSettingCenter();
		}
		return instance;
	}

	public void getPhoneReg(String appId, ResultCallback callback) {
		this.callback = callback;
		// The request is built in handleMessage. Both request types and all results pass through
		// the same handler.
		handler.sendMessage(handler.obtainMessage(MSG_PHONE_REG, appId));
	}

	public void getAuthUser(String phone, ResultCallback callback) {
		this.callback = callback;
		handler.sendMessage(handler.obtainMessage(MSG_AUTH_USER, phone));
	}

	public void handleMessage(Message msg) {
		OGSdkPub.writeFileLog(1, "[OGSdkUserSettingCenter].handleMessage " + msg.what);
		JSONObject json = new JSONObject();
		try {
			switch (msg.what) {
			case MSG_PHONE_REG:
				json.put("appId", msg.obj);
				request(MSG_PHONE_REG, OGSdkConstant.userBindUrl, json);
				break;
			case MSG_AUTH_USER:
				json.put("phone", msg.obj);
				json.put("key", OGSdkPub.getDeviceUuid(OGSdkThran.mApp));
				request(MSG_AUTH_USER, OGSdkConstant.authUrl, json);
				break;
			case MSG_RESULT:
				// onReceive and the failure codes arrive here through the handler, so the callback
				// runs where handleMessage runs.
				callback.onComplete((String) msg.obj);
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			// 9002: the request JSON could not be built.
			result(9002);
		}
	}

	private void request(int requestId, String url, JSONObject json) {
		// URL fields default to "", so a URL of five characters or fewer counts as unset and
		// answers 9004.
		if (url.length() <= 5) {
			result(9004);
			return;
		}
		List<String> keys = new ArrayList<String>();
		keys.add("sign");
		keys.add("info");
		List<String> values = new ArrayList<String>();
		try {
			// sign is the MD5 hex of the info JSON followed by OGSdkPub.extraInfo. info must be
			// the same toString text that was signed.
			values.add(OGSdkPub.md5Hex((json.toString() + OGSdkPub.extraInfo).getBytes("UTF-8")));
		} catch (java.io.UnsupportedEncodingException e) {
			result(9003);
			return;
		}
		values.add(json.toString());
		new HttpPostTask(this, requestId).postData(OGSdkThran.mApp, url, null, keys, values, 15000, 15000);
	}

	private void result(int code) {
		handler.sendMessage(handler.obtainMessage(MSG_RESULT, "{\"result\":" + code + "}"));
	}

	@Override
	public void onReceive(int requestId, String result) {
		handler.sendMessage(handler.obtainMessage(MSG_RESULT, result));
	}

	@Override
	public void onError(int requestId, int errorId) {
		// 9005 for a transport error and 9006 for a timeout. requestId is not passed on.
		result(9005);
	}

	@Override
	public void onTimeOut(int requestId) {
		result(9006);
	}
}
