package com.og.unite.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.main.OGSdkThran;

import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.HttpPostTask;
import dravovan.LianZhongLoginTask;
import dravovan.LianZhongRegisterTask;
import dravovan.OGSdkConstant;
import dravovan.ResultListener;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "thran" module: the SDK's own platform. Logs in (guest by device, account, phone) and
 * registers (account, one key, phone) against the URLs of its pro entry; on a timeout it retries
 * once on the backup URLs of the server's URL map.
 */
public class OGSdkLianZhong extends ThranSdkBase implements ResultListener {
	private static final int TASK_LOGIN = 1;
	private static final int TASK_REG = 2;
	/**
	 * These are message kinds for mhandler; the task id or error code rides in arg1.
	 */
	private static final int MSG_RESULT = 3;
	private static final int MSG_ERROR = 4;
	private static final int MSG_TIMEOUT = 5;

	private static OGSdkLianZhong instance;

	public String regUrl = "";
	private String loginUrl = "";
	private String requestUrl = "";
	private OGSdkIUCenter loginCallback;
	private OGSdkUser user;

	public OGSdkLianZhong() {
		instance = this;
	}

	public static OGSdkLianZhong getInstance(Activity activity) {
		if (instance == null) {
			// Asking the factory for "thran" may build an OGSdkLianZhong whose constructor sets
			// instance. Only when it gives something else is one made here.
			ThranSdkBase module = ThirdPartyFactory.getThirdInstance(activity, "thran");
			if (!(module instanceof OGSdkLianZhong)) {
				new OGSdkLianZhong();
			}
		}
		return instance;
	}

	public static String getLoginUrl(OGSdkLianZhong lianZhong) {
		return lianZhong.loginUrl;
	}

	public static void loginByUrl(OGSdkLianZhong lianZhong, String url) {
		lianZhong.login(url);
	}

	@Override
	public void init(String json) {
		try {
			JSONObject entry = new JSONObject(json);
			// Missing keys leave the URLs empty.
			loginUrl = entry.optString("loginUrl", "");
			regUrl = entry.optString("regUrl", "");
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "[OGSdkLianZhong].init.err = " + e.toString());
		}
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callbackListener) {
		loginCallback = callbackListener;
	}

	@Override
	public void addLoginView() {
		addLoginView(OGSdkUser.getInstance());
	}

	@Override
	public void addLoginView(OGSdkUser loginUser) {
		user = loginUser;
		login(loginUrl);
	}

	private void login(String url) {
		if (user == null) {
			user = OGSdkUser.getInstance();
		}
		// The type always comes from the shared user, even when addLoginView got another.
		mLoginType = OGSdkUser.getInstance().getLoginType();
		JSONObject json = new JSONObject();
		try {
			putDeviceInfo(json);
			json.put("loginType", mLoginType);
			// Type 0 logs in by device alone, with no username or password.
			if (mLoginType != 0) {
				json.put("username", user.getUsername());
				json.put("password", user.getPassword());
			}
			json.put("serverType", user.getServerType());
			json.put("extendData", user.getExtendData());
		} catch (JSONException e) {
			// A JSON failure reaches the callback through mhandler as error 22.
			deliver(MSG_ERROR, 22, null);
			return;
		}
		send(TASK_LOGIN, url, "login", json);
	}

	/** Registers the user by the reg type the centre set; 0 when there is no URL to send to. */
	@Override
	public int reg(String url) {
		// Nothing is sent and 0 is returned without a URL. Otherwise the answer comes back through
		// the callback.
		if (url == null || url.length() == 0) {
			return 0;
		}
		// Registration always uses the shared user.
		user = OGSdkUser.getInstance();
		int regType = user.getRegType();
		JSONObject json = new JSONObject();
		try {
			putDeviceInfo(json);
			json.put("regType", regType);
			// Type 1 sends account fields and 4 sends phone fields. Any other type sends device
			// info only.
			if (regType == 1) {
				json.put("username", user.getUsername());
				json.put("password", user.getPassword());
				json.put("sex", user.getSex());
			} else if (regType == 4) {
				json.put("phone", user.getPhoneNum());
				json.put("validateMess", user.getValidateMess());
			}
			json.put("serverType", user.getServerType());
		} catch (JSONException e) {
			deliver(MSG_ERROR, 22, null);
			return 1;
		}
		send(TASK_REG, url, "reg", json);
		return 1;
	}

	private void putDeviceInfo(JSONObject json) throws JSONException {
		Activity act = OGSdkThran.mApp;
		json.put("appId", DownloadConfig.getInstance().getAppId());
		json.put("channel", DownloadConfig.getInstance().getChannel());
		json.put("secureId", DownloadConfig.getInstance().getSecureId());
		json.put("imei", OGSdkPub.getImei(act));
		json.put("imsi", OGSdkPub.getImsi(act));
		json.put("phone", OGSdkPub.getPhoneNumber(act));
		// smsCenter is always sent empty.
		json.put("smsCenter", "");
		json.put("iccid", OGSdkPub.getIccid(act));
		json.put("packageId", OGSdkPub.getPackageName(act));
		json.put("versionName", OGSdkPub.getVersionName(act));
		json.put("versionCode", OGSdkPub.getVersionName(act));
		json.put("mac", OGSdkPub.getUniqueID(1));
		json.put("sessionid", user.getmSessionID());
		json.put("appname", DownloadConfig.getInstance().getUpdateMessage());
		json.put("language", OGSdkPub.getLanguage(act));
		json.put("phonetype", OGSdkPub.getModel());
		json.put("phonepixel", OGSdkPub.getScreenSize(act));
		json.put("phonesystem", OGSdkPub.getPlatformName());
		json.put("systemversion", OGSdkPub.getOsVersion());
		json.put("phoneuuid", OGSdkPub.getDeviceUuid(act));
	}

	private void send(int task, String url, String name, JSONObject json) {
		// The URL is kept so a timeout can tell whether it was already the backup. Null becomes
		// "".
		requestUrl = url == null ? "" : url;
		List<String> keys = new ArrayList<String>();
		keys.add(name);
		keys.add("sign");
		List<String> values = new ArrayList<String>();
		values.add(json.toString());
		try {
			// sign is the MD5 hex of the exact JSON text followed by the app key, as UTF-8 bytes.
			// For {"a":1} and key K it is md5 of {"a":1}K.
			values.add(OGSdkPub.md5Hex((json.toString() + DownloadConfig.getInstance().getAppKey()).getBytes("UTF-8")));
		} catch (java.io.UnsupportedEncodingException e) {
			// If UTF-8 is missing, nothing is sent and error 23 follows.
			deliver(MSG_ERROR, 23, null);
			return;
		}
		// The form has two fields: name (login or reg) with the JSON, and sign.
		new HttpPostTask(this, task).postData(OGSdkThran.mApp, requestUrl, null, keys, values, 15000, 15000);
	}

	// The answers come on the HTTP thread; the callback runs on the main thread.
	private void deliver(int what, int task, String json) {
		// arg1 carries the task id or error code, and obj carries the answer.
		Message msg = mhandler.obtainMessage(what, task, 0, json);
		mhandler.sendMessage(msg);
	}

	@Override
	public void onReceive(int task, String json) {
		deliver(MSG_RESULT, task, json);
	}

	@Override
	public void onError(int task, int errorCode) {
		// arg1 carries the error code, not the task.
		Message msg = mhandler.obtainMessage(MSG_ERROR, errorCode, 0);
		mhandler.sendMessage(msg);
	}

	@Override
	public void onTimeOut(int task) {
		deliver(MSG_TIMEOUT, task, null);
	}

	@Override
	protected void handleMessage(Message msg) {
		// Without a callback, answers are dropped.
		if (loginCallback == null) {
			return;
		}
		switch (msg.what) {
		case MSG_RESULT:
			onResult(msg.arg1, (String) msg.obj);
			break;
		case MSG_ERROR:
			loginCallback.onError(msg.arg1);
			break;
		case MSG_TIMEOUT:
			// A timeout starts LianZhongLoginTask or LianZhongRegisterTask unless the timed-out
			// request already went to OGSdkConstant's URL. In that case error 28 ends it.
			if (msg.arg1 == TASK_LOGIN && !requestUrl.equals(OGSdkConstant.loginUrl)) {
				OGSdkThran.mApp.runOnUiThread(new LianZhongLoginTask(this));
			} else if (msg.arg1 == TASK_REG && !requestUrl.equals(OGSdkConstant.regUrl)) {
				OGSdkThran.mApp.runOnUiThread(new LianZhongRegisterTask(this));
			} else {
				loginCallback.onError(28);
			}
			break;
		default:
			break;
		}
	}

	private void onResult(int task, String json) {
		// A null body gives error 25.
		if (json == null) {
			loginCallback.onError(25);
			return;
		}
		try {
			JSONObject answer = new JSONObject(json);
			int result = answer.getInt("result");
			// A non-zero result is handed on as the error code.
			if (result != 0) {
				loginCallback.onError(result);
				return;
			}
			OGSdkUser current = OGSdkUser.getInstance();
			current.setMsg(json);
			current.setRolename(answer.getString("roleName"));
			current.setSex(answer.optInt("sex"));
			current.setUsername(answer.getString("userName"));
			current.setDisIsValid(answer.optBoolean("disIsValid"));
			// With check on the token is stored as the verify code, otherwise as certs.
			if (current.getCheck()) {
				current.setVerifyCode(answer.getString("token"));
			} else {
				current.setCerts(answer.getString("token"));
			}
			// A phone registration (4) saves as phone login 3, and other registrations as account
			// 1. Logins keep their own type. Type 0 saves no credentials but is still recorded as
			// the last type.
			int loginType = task == TASK_REG ? (current.getRegType() == 4 ? 3 : 1) : current.getLoginType();
			if (loginType == 3) {
				OGSdkPub.savePhoneLogin(answer.getString("userName"), answer.optString("password"), loginType);
			} else if (loginType == 1) {
				OGSdkPub.saveOgLogin(answer.getString("userName"), answer.optString("password"), loginType);
			}
			OGSdkPub.saveLastLoginType(loginType);
			loginCallback.onSuccess(current);
		} catch (JSONException e) {
			OGSdkPub.writeFileLog(1, "[OGSdkLianZhong].onResult.err = " + e.toString());
			// A missing required field gives error 1004.
			loginCallback.onError(1004);
		}
	}
}
