/*
 * Adapts VivoAccountManager login and a delegated payment activity to the ThranSdkBase contract.
 * init reads the JSON config. When login is enabled, addLoginView registers accountChangedListener
 * and opens LoginActivity. orderDetails copies the order fields into a Bundle and starts
 * DelegatePayActivity. onActivityResult turns the returned pay_info into a message with what 1004
 * and sends it to OGSdkChargeControl's handler. bindLorlarel sends the user and device JSON with
 * its MD5 signature to OGSdkUCenter.verifyThird2. setmActivity must come first, because these
 * paths read myActivity.
 */
package com.og.unite.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.activity.DelegatePayActivity;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.vivo.account.base.accounts.OnVivoAccountChangedListener;
import com.vivo.account.base.accounts.VivoAccountManager;
import com.vivo.account.base.activity.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.ThranSdkBase;
import dravovan.VivoAccountListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkVivo extends ThranSdkBase {
	/**
	 * Request code sent in the pay intent and matched in onActivityResult.
	 */
	private static final int FLAG_BUY = 2;
	private static final int FLAG_LOGIN = 1;
	public VivoAccountManager mVivoAccountManager;
	private String accessToken;
	/**
	 * Static, so the latest setLoginCallback on any instance is the one bindLorlarel uses for both
	 * errors and verification.
	 */
	private static OGSdkIUCenter mCallBack;
	private Activity myActivity;
	private boolean mLianZhongGame;
	private List mLoginContentKey;
	private String mLoginUrl;
	/**
	 * Created by the first getInstance call and returned on later calls. The public constructor
	 * can still create other instances.
	 */
	private static OGSdkVivo vivo;

	/**
	 * Built at construction with a reference to this. addLoginView registers it again each time
	 * login is shown.
	 */
	public OnVivoAccountChangedListener accountChangedListener = new VivoAccountListener(this);

	private void buy(String appId, String transNo, String productName, String productDes, String signature) {
	}

	public static OGSdkVivo getInstance() {
		if (vivo == null) {
			vivo = new OGSdkVivo();
		}
		return vivo;
	}

	@Override
	public void addLoginView() {
		// Does nothing unless the config's login value was exactly "yes".
		if (mLogin) {
			this.mVivoAccountManager = VivoAccountManager.getInstance(this.myActivity);
			this.mVivoAccountManager.registeListener(this.accountChangedListener);
			Intent intent = new Intent(this.myActivity, LoginActivity.class);
			intent.putExtra("switchAccount", true);
			this.myActivity.startActivity(intent);
		}
	}

	/**
	 * Builds the same payload as the other adapters, but the identity comes from the
	 * thirdDigitalName and thirdKey stored in OGSdkUser. A build failure reports error 27 without
	 * logging. The list sent is [json text, MD5 hex of json text followed by the apk name].
	 */
	public void bindLorlarel() {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].bindLorlarel()...");
		List localList = new ArrayList();
		OGSdkUser localOGSdkUser = OGSdkUser.getInstance();
		JSONObject jo = new JSONObject();
		try {
			jo.put("appId", DownloadConfig.getInstance().getVersionName());
			jo.put("thirdDigitalName", OGSdkPub.encryptWithKey(localOGSdkUser.getThirdDigitalName(), null));
			jo.put("thirdKey", localOGSdkUser.getThirdkey());
			jo.put("secureId", DownloadConfig.getInstance().getTitle());
			jo.put("channel", DownloadConfig.getInstance().getNewVersion());
			jo.put("isLianzhongGame", getLoginVerify());
			// Putting null removes the key, so thirdAppId is not sent.
			jo.put("thirdAppId", null);
			jo.put("loginType", mLoginType);
			jo.put("serverType", localOGSdkUser.getServerType());
			jo.put("extendData", localOGSdkUser.getExtendData());
			jo.put("imei", OGSdkPub.getImei(myActivity));
			jo.put("imsi", OGSdkPub.getImsi(myActivity));
			jo.put("phone", OGSdkPub.getPhoneNumber(myActivity));
			jo.put("smsCenter", "");
			jo.put("iccid", OGSdkPub.getIccid(myActivity));
			jo.put("packageId", OGSdkPub.getPackageName(myActivity));
			jo.put("versionName", OGSdkPub.getVersionName(myActivity));
			jo.put("versionCode", OGSdkPub.getVersionCode(myActivity));
			jo.put("mac", OGSdkPub.getUniqueID(13));
			jo.put("sessionid", localOGSdkUser.getmSessionID());
			jo.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			jo.put("language", OGSdkPub.getLanguage(myActivity));
			jo.put("phonetype", OGSdkPub.getModel());
			jo.put("phonepixel", OGSdkPub.getScreenSize(myActivity));
			jo.put("phonesystem", OGSdkPub.getPlatformName());
			jo.put("systemversion", OGSdkPub.getOsVersion());
			jo.put("phoneuuid", OGSdkPub.getDeviceUuid(myActivity));
		}
		catch (Exception e) {
			mCallBack.onError(27);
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
		OGSdkUCenter.getInstance().verifyThird2(mCallBack, mLoginUrl, null, mLoginContentKey, localList);
	}

	public boolean getLoginVerify() {
		return mLianZhongGame;
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		}
	}

	@Override
	public void init(String json) {
		boolean bool = true;
		// Base init runs first. Flags are true only for the exact string "yes". A missing key
		// stops parsing there and leaves the later fields at their old values.
		super.init(json);
		OGSdkPub.writeFileLog(1, "ydbase..init...Json =" + json);
		try {
			JSONObject jsonObject = new JSONObject(json);

			mLogin = jsonObject.getString("login").compareTo("yes") == 0;
			mPay = jsonObject.getString("pay").compareTo("yes") == 0;
			mLoginUrl = jsonObject.getString("loginUrl");
			mLianZhongGame = (jsonObject.getString("verify").compareTo("yes") == 0) ? bool : false;

			mLoginType = jsonObject.getInt("loginType");

		}
		catch (JSONException e) {
			e.printStackTrace();
		}
		// Filled once, so repeated init calls do not duplicate "login" and "sign".
		if (mLoginContentKey == null) {
			mLoginContentKey = new ArrayList();
			mLoginContentKey.add("login");
			mLoginContentKey.add("sign");
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		OGSdkPub.logWithClass(2, "sdklog", OGSdkPub.class, " onActivityResult-->resultCode ==" + resultCode);
		// One message is sent at the end in every case. For a request code other than FLAG_BUY, it
		// goes out with what 0 and no data.
		Message msg = new Message();

		try {
			super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case FLAG_BUY:

				Class class1 = OGSdkPub.class;
				// A null data intent, a missing pay_info bundle or a null result_code throws here
				// or in the check below. The catch then sends resultcode 3 instead.
				Bundle bundle = data.getBundleExtra("pay_info");
				String result_code = bundle.getString("result_code");
				String transNo = bundle.getString("transNo");

				OGSdkPub.logWithClass(2, "sdklog", class1, " onActivityResult -->pay_info =" + bundle + "  result_code = "
						+ result_code + " transNo=" + transNo);
				msg.what = 1004;
				// "9000" is the payment SDK's success code
				if (result_code.equals("9000")) {
					// Any code other than the success code sends resultcode 3 together with the
					// SDK's pay_msg.
					msg.getData().putInt("resultcode", 0);
				} else {
					msg.getData().putInt("resultcode", 3);
					String result_msg = bundle.getString("pay_msg");
					msg.getData().putString("resultmsg", result_msg);
				}
				// orderid carries the returned transNo for both outcomes.
				msg.getData().putString("orderid", transNo);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);
		}

		OGSdkChargeControl.getInstance(this.myActivity).handler.sendMessage(msg);
	}

	@Override
	public void orderDetails(String d) {
		// Expects "thirdStatement" to be a JSON string with transNo, signature, productName,
		// productDes and a numeric price. useMode is fixed at "00", and userId comes from
		// OGSdkUser.getThirdAppId. A missing key sends resultcode 3 to the charge handler at once
		// and starts no activity.
		String transNo = null;
		String signature = null;

		super.orderDetails(d);
		OGSdkPub.logWithClass(2, "sdklog", OGSdkVivo.class, "OGSdkVivo-->order = " + d);

		try {
			JSONObject jsonObject1 = new JSONObject(d);

			JSONObject jsonObject2 = new JSONObject(jsonObject1.getString("thirdStatement"));
			transNo = jsonObject2.getString("transNo");
			signature = jsonObject2.getString("signature");
			Bundle localBundle = new Bundle();
			localBundle.putString("transNo", transNo);
			localBundle.putString("signature", signature);

			// A null myActivity throws NullPointerException here. The JSONException catch does not
			// handle it, so it reaches the caller.
			localBundle.putString("package", this.myActivity.getPackageName());

			localBundle.putString("useMode", "00");
			localBundle.putString("productName", jsonObject2.getString("productName"));
			localBundle.putString("productDes", jsonObject2.getString("productDes"));
			localBundle.putDouble("price", jsonObject2.getDouble("price"));
			localBundle.putString("userId", OGSdkUser.getInstance().getThirdAppId());

			Intent localIntent = new Intent(this.myActivity, DelegatePayActivity.class);
			localIntent.putExtra("payment_params", localBundle);
			// startActivity is used rather than startActivityForResult, so FLAG_BUY travels only
			// as this extra.
			localIntent.putExtra("request_code", FLAG_BUY);
			localIntent.putExtra("PayTag", "vivo");

			this.myActivity.startActivity(localIntent);
		} catch (JSONException e) {
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);

			OGSdkChargeControl.getInstance(this.myActivity).handler.sendMessage(msg);
			e.printStackTrace();
			OGSdkPub.logWithClass(2, "sdklog", OGSdkVivo.class, "OGSdkVivo..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void setmActivity(Activity a) {
		// Keeps the base class's copy as well as myActivity, which this class reads.
		super.setmActivity(a);
		this.myActivity = a;
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter iuCenter) {
		mCallBack = iuCenter;
	}
}
