/*
 * Connects the GameInterface billing API to the ThranSdkBase contract. orderDetails stores the
 * order statement and posts message 80001 through mhandler. handleMessage then calls startBilling,
 * which hands a shortened pay code to GameInterface.doBilling with this as the IPayCallback.
 * onResult maps the billing outcome to a message with what 1004, using the stored statement as
 * orderid, and sends it to OGSdkChargeControl's handler. addLoginView initializes the billing app
 * with a login callback. bindLorlarel4 sends the user and device JSON plus its MD5 signature to
 * OGSdkUCenter.verifyThird2.
 */
package com.og.unite.third;

import android.app.Activity;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.ThranSdkBase;
import dravovan.LoginCallbackSimple;
import dravovan.LoginCallbackWithUser;
import dravovan.LoginCallbackWithUserId;

import org.json.JSONException;
import org.json.JSONObject;

public class YdbaseThird extends ThranSdkBase implements GameInterface.IPayCallback {
	private static OGSdkIUCenter callBack;
	private Activity activity;
	/**
	 * Holds the statement from the latest orderDetails call, and onResult reports it as orderid.
	 * If a second order arrives before the first result, both results carry the newer statement.
	 */
	private String statement = "";
	private boolean verify;
	private String loginUrl;
	private List loginContentKey;
	/**
	 * Read only by bindLorlarel4, where a later put replaces it with OGSdkUser's server type.
	 */
	private static int serverType = 2;

	public static String defaultOrderInfo;

	GameInterface.ILoginCallback simpleLoginCallback = new LoginCallbackSimple(this);
	GameInterface.ILoginCallback userLoginCallback = new LoginCallbackWithUser(this);

	private void startBilling(String paycode, String order) {
		// the billing SDK takes only the last three characters of the pay code
		String mPaycode = paycode.substring(paycode.length() - 3, paycode.length());
		OGSdkPub.writeFileLog(1, "YDBASESDK SDK =================  mPaycode == " + mPaycode + " mOrder == " + order);
		// Passes this as the pay callback, so the outcome arrives in onResult.
		GameInterface.doBilling(this.activity, true, true, mPaycode, order, this);
	}

	/**
	 * Static accessors expose the private verify flag and callback to code outside the instance.
	 */
	public static boolean isVerify(YdbaseThird ydbase) {
		return ydbase.verify;
	}

	public static OGSdkIUCenter getCallBack() {
		return callBack;
	}

	/**
	 * Lets code outside the instance run the private bindLorlarel4.
	 */
	public static void bindLorlarel5(YdbaseThird ydb) {
		ydb.bindLorlarel4();
	}

	/**
	 * Identity comes from the thirdDigitalName and thirdKey stored in OGSdkUser. The list sent is
	 * [json text, MD5 hex of json text followed by the apk name].
	 */
	private void bindLorlarel4() {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].bindLorlarel()...");
		List localList = new ArrayList();
		OGSdkUser localOGSdkUser = OGSdkUser.getInstance();
		JSONObject jo = new JSONObject();
		try {
			jo.put("appId", DownloadConfig.getInstance().getVersionName());
			jo.put("thirdDigitalName", OGSdkPub.encryptWithKey(localOGSdkUser.getThirdDigitalName(), null));
			jo.put("thirdKey", localOGSdkUser.getThirdkey());
			jo.put("serverType", serverType);
			jo.put("secureId", DownloadConfig.getInstance().getTitle());
			jo.put("channel", DownloadConfig.getInstance().getNewVersion());
			jo.put("isLianzhongGame", getVerify());
			// A null value removes the key, so thirdAppId is not sent.
			jo.put("thirdAppId", null);
			jo.put("loginType", mLoginType);
			// Replaces the serverType put above, so OGSdkUser's value is the one sent.
			jo.put("serverType", localOGSdkUser.getServerType());
			jo.put("extendData", localOGSdkUser.getExtendData());
			jo.put("imei", OGSdkPub.getImei(this.activity));
			jo.put("imsi", OGSdkPub.getImsi(this.activity));
			jo.put("phone", OGSdkPub.getPhoneNumber(this.activity));
			jo.put("smsCenter", "");
			jo.put("iccid", OGSdkPub.getIccid(this.activity));
			jo.put("packageId", OGSdkPub.getPackageName(this.activity));
			jo.put("versionName", OGSdkPub.getVersionName(this.activity));
			jo.put("versionCode", OGSdkPub.getVersionCode(this.activity));
			jo.put("mac", OGSdkPub.getUniqueID(13));
			jo.put("sessionid", localOGSdkUser.getmSessionID());
			jo.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			jo.put("language", OGSdkPub.getLanguage(this.activity));
			jo.put("phonetype", OGSdkPub.getModel());
			jo.put("phonepixel", OGSdkPub.getScreenSize(this.activity));
			jo.put("phonesystem", OGSdkPub.getPlatformName());
			jo.put("systemversion", OGSdkPub.getOsVersion());
			jo.put("phoneuuid", OGSdkPub.getDeviceUuid(this.activity));
		}
		catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
			// Any failure while building the JSON reports error 27 and skips verification.
			callBack.onError(27);
			return;
		}
		localList.add(jo.toString());
		try {
			localList.add(OGSdkPub.md5Hex(new StringBuilder(String.valueOf(jo.toString()))
					.append(DownloadConfig.getInstance().getApkName()).toString().getBytes("UTF-8")));
		} catch (UnsupportedEncodingException localUnsupportedEncodingException1) {
			// UTF-8 is supported on every Java platform. If this ran, verifyThird2 would receive
			// an empty list.
			localList.clear();
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + localUnsupportedEncodingException1.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(callBack, this.loginUrl, null, this.loginContentKey, localList);
	}

	public boolean getVerify() {
		return this.verify;
	}

	@Override
	public void addLoginView() {
		GameInterface.ILoginCallback lc = new LoginCallbackWithUserId(this);

		// All initializeApp arguments except the activity and the LoginCallbackWithUserId are
		// null.
		GameInterface.initializeApp(this.activity, null, null, null, null, lc);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "handleMessage...msg.what == " + msg.what);
		// Only 80001, posted by orderDetails, is handled. Its data carries the pay code and the
		// statement.
		switch (msg.what) {
		case 80001:
			startBilling(msg.getData().getString("PayCode"), msg.getData().getString("Statement"));
			OGSdkPub.writeFileLog(1, "YDBASESDK initializeApp");
		}
	}

	@Override
	public void init(String json) {
		boolean bool = false;
		// Base init runs first. Flags are true only for the exact string "yes". A missing key
		// stops parsing there and leaves the later fields at their old values.
		super.init(json);
		OGSdkPub.writeFileLog(1, "ydbase..init...Json =" + json);
		try {
			JSONObject jsonObject = new JSONObject(json);

			this.mLogin = (jsonObject.getString("login").compareTo("yes") == 0);
			this.mPay = (jsonObject.getString("pay").compareTo("yes") == 0);
			this.loginUrl = jsonObject.getString("loginUrl");
			this.verify = (jsonObject.getString("verify").compareTo("yes") == 0) ? true : bool;
			this.mLoginType = jsonObject.getInt("loginType");

		}
		catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "YdbaseThird..init...JSONException =" + e.getMessage());
		}
		// Filled once, so repeated init calls do not duplicate the keys.
		if (this.loginContentKey == null) {
			this.loginContentKey = new ArrayList();
			this.loginContentKey.add("login");
			this.loginContentKey.add("sign");
		}
	}

	public void onResult(int resultCode, String billingIndex, Object arg2) {
		OGSdkPub.writeFileLog(1, "showYDBASESDK onResult == billingIndex=" + billingIndex + " resultCode=" + resultCode);

		Message msg = new Message();
		msg.what = 1004;

		// Billing result 1 maps to resultcode 0, 2 to 3, and 3 to 24; for example, a result of 3
		// sends 24. Any other code still sends the message, but with no resultcode.
		switch (resultCode) {
		case 1:
			msg.getData().putInt("resultcode", 0);
			OGSdkPub.writeFileLog(1, "ydbase ======================= success ");
			break;
		case 2:
			msg.getData().putInt("resultcode", 3);
			OGSdkPub.writeFileLog(1, "ydbase ======================= failed ");
			break;
		case 3:
			msg.getData().putInt("resultcode", 24);
			OGSdkPub.writeFileLog(1, "ydbase ======================= cancelled ");
			break;
		default:
			break;
		}

		msg.getData().putString("orderid", this.statement);

		OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(msg);
	}

	@Override
	public void orderDetails(String d) {
		// Expects statement, sendCode and payCode; sendCode is only logged. statement is stored
		// before payCode is read, so a missing payCode still replaces the stored statement. Any
		// missing key sends resultcode 3 to the charge handler instead of billing.
		super.orderDetails(d);
		OGSdkPub.writeFileLog(1, "[SendSMSThird][orderDetails] ==order== " + d);
		try {
			JSONObject jsonObject = new JSONObject(d);

			this.statement = jsonObject.getString("statement");
			String mSendCode = jsonObject.getString("sendCode");
			String mPayCode = jsonObject.getString("payCode");

			if (this.statement != null) {
				Message msg = new Message();

				// billing is started from handleMessage
				msg.what = 80001;
				msg.getData().putString("PayCode", mPayCode);
				msg.getData().putString("Statement", this.statement);

				this.mhandler.sendMessage(msg);
				OGSdkPub.writeFileLog(1, "SendSMSThird.1.mStatement =null =" + (this.statement == null) + "//mSendCode == "
						+ mSendCode + "//mPayCode = " + mPayCode);
			} else {
				OGSdkPub.writeFileLog(1, "SendSMSThird.2.mStatement =null =" + (this.statement == null));
			}
		}
		catch (JSONException e) {
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);

			OGSdkChargeControl.getInstance(this.activity).handler.sendMessage(msg);

			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "SendSMSThird..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void setmActivity(Activity a) {
		super.setmActivity(a);
		// Keeps the base class's copy as well as this.activity, which billing, login and the
		// charge handler use.
		this.activity = a;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter iuCenter) {
		callBack = iuCenter;
	}
}
