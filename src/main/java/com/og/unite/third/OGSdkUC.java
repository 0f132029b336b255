/*
 * Adapts UCGameSDK to the ThranSdkBase contract. init reads a JSON config and posts UcInitTask to
 * the UI thread, and ucSdkInit then registers the logout listener and initializes the SDK with the
 * configured game id. Login and float-button work run as tasks on the activity's UI thread.
 * orderDetails turns an order JSON into a PaymentInfo and starts a payment. bindLorlarel sends a
 * device and session JSON with its MD5 signature to OGSdkUCenter.verifyThird2. setmActivity must
 * come before init and the UI-thread methods, since they all dereference act.
 */
package com.og.unite.third;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.UCLogLevel;
import cn.uc.gamesdk.UCLoginFaceType;
import cn.uc.gamesdk.UCOrientation;
import cn.uc.gamesdk.info.FeatureSwitch;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.ThranSdkBase;
import dravovan.UcPayCallback;
import dravovan.UcInitTask;
import dravovan.UcExitCallback;
import dravovan.UcInitCallback;
import dravovan.UcDestroyFloatButtonTask;
import dravovan.UcLoginTask;
import dravovan.UcCreateFloatButtonTask;
import dravovan.UcShowFloatButtonTask;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkUC extends ThranSdkBase {
	/**
	 * Static, so the callback from the latest setLoginCallback on any instance is the one
	 * bindLorlarel uses, both for errors and for verification.
	 */
	private static OGSdkIUCenter mCallBack;
	private boolean mLianZhongGame;
	private String gameId;
	/**
	 * Keys passed to verifyThird2; init fills it with "login" then "sign".
	 */
	private List mLoginContentKey;
	private String mLoginUrl;
	private static boolean debugMode = false;
	public Activity act;
	private int cpId = 53016;
	/**
	 * Built at construction with a reference to this, and given to the pay call in ucSdkPay.
	 */
	private UCCallbackListener payResultListener = new UcPayCallback(this);

	public final void ucSdkCreateFloatButton() {
		act.runOnUiThread(new UcCreateFloatButtonTask(this));
	}

	public final void ucSdkDestoryFloatButton(Activity paramActivity) {
		paramActivity.runOnUiThread(new UcDestroyFloatButtonTask(this, paramActivity));
	}

	/**
	 * Needs gameId from init and act from setmActivity. Integer.valueOf turns "123" into 123; a
	 * null or non-numeric id throws, the catch below only logs it, and initSDK is not reached.
	 */
	public final void ucSdkInit() {
		boolean bool = true;
		try {
			// Kept in its own try so a failure here does not stop initialization; that exception
			// is dropped without logging.
			UCGameSDK.defaultSDK().setLogoutNotifyListener(new UcExitCallback(this));
		} catch (UCCallbackListenerNullException e) {
		}
		try {
			GameParamInfo localGameParamInfo = new GameParamInfo();
			localGameParamInfo.setCpId(this.cpId);
			localGameParamInfo.setGameId(Integer.valueOf(this.gameId));
			localGameParamInfo.setServerId(0);
			localGameParamInfo.setFeatureSwitch(new FeatureSwitch(bool, false));
			UCGameSDK.defaultSDK().setOrientation(UCOrientation.LANDSCAPE);
			UCGameSDK.defaultSDK().setLoginUISwitch(UCLoginFaceType.USE_WIDGET);
			UCGameSDK.defaultSDK().initSDK(this.act, UCLogLevel.DEBUG, debugMode, localGameParamInfo,
					new UcInitCallback(this));
		} catch (UCCallbackListenerNullException localUCCallbackListenerNullException) {
			localUCCallbackListenerNullException.printStackTrace();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	public final void ucSdkLogin(Activity paramActivity) {
		paramActivity.runOnUiThread(new UcLoginTask(this, paramActivity));
	}

	/**
	 * Expects a numeric "cost" and a "thirdStatement" string that is itself JSON holding
	 * "roleName" and "notifyUrl". For example,
	 * {"cost":6,"thirdStatement":"{\"roleName\":\"r\",\"notifyUrl\":\"n\"}"} pays 6.0 for role r.
	 * A missing key throws JSONException, which is only logged, so no payment starts and no result
	 * is reported.
	 */
	private void ucSdkPay(String paramString) {
		OGSdkPub.logWithClass(2, "sdklog", OGSdkUC.class, "ucSdkPay-->order = " + paramString);
		try {
			JSONObject localJSONObject1 = new JSONObject(paramString);
			JSONObject localJSONObject2 = new JSONObject(localJSONObject1.getString("thirdStatement"));
			String str1 = localJSONObject2.getString("roleName");
			String str2 = localJSONObject2.getString("notifyUrl");
			double d = localJSONObject1.getDouble("cost");
			PaymentInfo localPaymentInfo = new PaymentInfo();
			// Custom info, server id, role id and grade are fixed values and are not read from the
			// order.
			localPaymentInfo.setCustomInfo("callback");
			localPaymentInfo.setServerId(0);
			localPaymentInfo.setRoleId("102");
			localPaymentInfo.setRoleName(str1);
			localPaymentInfo.setGrade("1");
			localPaymentInfo.setNotifyUrl(str2);
			localPaymentInfo.setAmount((float) d);
			try {
				// A UCCallbackListenerNullException is dropped silently. Otherwise the outcome
				// arrives through payResultListener.
				UCGameSDK.defaultSDK().pay(this.act, localPaymentInfo, this.payResultListener);
			} catch (UCCallbackListenerNullException localUCCallbackListenerNullException) {
			}
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
	}

	public final void ucSdkShowFloatButton() {
		act.runOnUiThread(new UcShowFloatButtonTask(this));
	}

	@Override
	public void addLoginView() {
		ucSdkLogin(this.act);
	}

	public void bindLorlarel() {
		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].bindLorlarel()...");
		List localList = new ArrayList();
		OGSdkUser localOGSdkUser = OGSdkUser.getInstance();
		JSONObject jo = new JSONObject();
		try {
			jo.put("appId", DownloadConfig.getInstance().getVersionName());
			// thirdDigitalName is the SDK session id, a "|" and gameId, encrypted with a null key.
			// Session "abc" and gameId "123" give "abc|123" before encryption.
			StringBuilder localStringBuilder1 = new StringBuilder(String.valueOf(UCGameSDK.defaultSDK().getSid()));
			StringBuilder localStringBuilder2 = new StringBuilder("|");
			localStringBuilder2.append(this.gameId);
			jo.put("thirdDigitalName", OGSdkPub.encryptWithKey(localStringBuilder1.append(localStringBuilder2.toString()).toString(), null));
			jo.put("serverType", localOGSdkUser.getServerType());
			jo.put("secureId", DownloadConfig.getInstance().getTitle());
			jo.put("channel", DownloadConfig.getInstance().getNewVersion());
			jo.put("isLianzhongGame", getLoginVerify());
			// org.json removes a key that is put with a null value, so thirdAppId is absent from
			// the sent JSON.
			jo.put("thirdAppId", null);
			jo.put("loginType", mLoginType);
			jo.put("serverType", localOGSdkUser.getServerType());
			jo.put("extendData", localOGSdkUser.getExtendData());
			jo.put("imei", OGSdkPub.getImei(act));
			jo.put("imsi", OGSdkPub.getImsi(act));
			jo.put("phone", OGSdkPub.getPhoneNumber(act));
			jo.put("smsCenter", "");
			jo.put("iccid", OGSdkPub.getIccid(act));
			jo.put("packageId", OGSdkPub.getPackageName(act));
			jo.put("versionName", OGSdkPub.getVersionName(act));
			jo.put("versionCode", OGSdkPub.getVersionCode(act));
			jo.put("mac", OGSdkPub.getUniqueID(13));
			jo.put("sessionid", localOGSdkUser.getmSessionID());
			jo.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			jo.put("language", OGSdkPub.getLanguage(act));
			jo.put("phonetype", OGSdkPub.getModel());
			jo.put("phonepixel", OGSdkPub.getScreenSize(act));
			jo.put("phonesystem", OGSdkPub.getPlatformName());
			jo.put("systemversion", OGSdkPub.getOsVersion());
			jo.put("phoneuuid", OGSdkPub.getDeviceUuid(act));
		}
		catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
			mCallBack.onError(27);
			return;
		}
		// The list passed on is [json text, MD5 hex of json text followed by the apk name], in
		// that order.
		localList.add(jo.toString());
		try {
			localList.add(OGSdkPub.md5Hex(new StringBuilder(String.valueOf(jo.toString()))
					.append(DownloadConfig.getInstance().getApkName()).toString().getBytes("UTF-8")));
		} catch (UnsupportedEncodingException localUnsupportedEncodingException1) {
			// Every Java platform supports UTF-8, so this branch is not expected to run. If it
			// does, verifyThird2 receives an empty list.
			localList.clear();
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + localUnsupportedEncodingException1.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(mCallBack, mLoginUrl, null, mLoginContentKey, localList);
	}

	public boolean getLoginVerify() {
		return mLianZhongGame;
	}

	/**
	 * Reads gameid, login, pay, loginUrl, verify and loginType. A flag is true only for the exact
	 * string "yes". A missing key stops parsing at that point: earlier fields keep their new
	 * values, later ones keep their old ones, and the init task is still posted.
	 */
	@Override
	public void init(String json) {
		boolean bool = false;
		OGSdkPub.writeFileLog(1, "OGSdkUC....init...");
		try {
			JSONObject localJSONObject = new JSONObject(json);
			this.gameId = localJSONObject.getString("gameid");
			OGSdkPub.logWithClass(2, "sdklog", OGSdkUC.class, "gameid = " + this.gameId);
			this.mLogin = (localJSONObject.getString("login").compareTo("yes") == 0);
			this.mPay = (localJSONObject.getString("pay").compareTo("yes") == 0);
			this.mLoginUrl = localJSONObject.getString("loginUrl");
			bool = localJSONObject.getString("verify").compareTo("yes") == 0;
			this.mLianZhongGame = bool;
			this.mLoginType = localJSONObject.getInt("loginType");
		} catch (JSONException localJSONException) {
			localJSONException.printStackTrace();
		}
		// Filled only once, so calling init again does not duplicate the keys.
		if (this.mLoginContentKey == null) {
			this.mLoginContentKey = new ArrayList<String>();
			this.mLoginContentKey.add("login");
			this.mLoginContentKey.add("sign");
		}
		try {
			// If act is null, the NullPointerException is caught here and the SDK is not
			// initialized.
			this.act.runOnUiThread(new UcInitTask(this));
		} catch (Exception localException) {
			OGSdkPub.writeFileLog(1, "OGSdkUC....err...");
			localException.printStackTrace();
		}
	}

	@Override
	public void orderDetails(String d) {
		ucSdkPay(d);
	}

	@Override
	public void setContext(Context context) {
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter iuCenter) {
		mCallBack = iuCenter;
	}

	@Override
	public void setmActivity(Activity a) {
		this.act = a;
	}

	@Override
	public void switchUserCallback(Activity paramActivity, OGSdkIUCenter paramOGSdkIUCenter) {
		// Base switch handling runs first, then the SDK logs out. Any logout notification goes to
		// the UcExitCallback registered in ucSdkInit.
		super.switchUserCallback(paramActivity, paramOGSdkIUCenter);
		try {
			OGSdkPub.logWithClass(1, "sdklog", OGSdkUC.class, "uc-->switchUser");
			UCGameSDK.defaultSDK().logout();
		} catch (UCCallbackListenerNullException localUCCallbackListenerNullException) {
		}
	}
}
