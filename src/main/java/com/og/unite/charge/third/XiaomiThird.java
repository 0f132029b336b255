/*
 * Connects the shared charge flow to the Xiaomi game SDK for login, account binding and payment.
 * init reads the app id, key, login and pay flags and login URL from a JSON config, then posts
 * XiaomiInitRunnable on the UI thread. orderDetails parses an order and either pays at once
 * through xiaomiPay, which starts XiaomiPayRunnable on a new thread, or first goes through
 * xiaomiLogin. bindLorlarel sends device and account data with an MD5 signature to OGSdkUCenter.
 * Login errors go to the static login callback; order errors go as a what=1004 message to
 * OGSdkChargeControl's handler.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.XiaomiLoginListener;
import dravovan.XiaomiInitRunnable;
import dravovan.XiaomiPayRunnable;
import dravovan.XiaomiLoginPayListener;
import dravovan.TimeOutListener;
import dravovan.DownloadConfig;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaomiThird extends ThranSdkBase implements TimeOutListener {

	private boolean mLianZhongGame;
	private static final int Xiaomi_MSG_PAY = 10001;

	/**
	 * Server address for bindLorlarel, read from the loginUrl config key in init.
	 */
	private String mLoginUrl;
	/**
	 * Names the parts of the bind request sent by bindLorlarel; it is set up at the end of init.
	 */
	private List mLoginContentKey;

	/**
	 * Statement id of the most recent order seen by orderDetails; each new order overwrites it.
	 */
	public String statement = "";
	public Activity mActivity;
	String desc;
	private String userId;
	/**
	 * Static, so every XiaomiThird instance shares one login callback and the last
	 * setLoginCallback call wins; while it is null, onFaildCallBack and onTimeOut report nothing.
	 */
	public static OGSdkIUCenter mCallBack = null;

	public XiaomiThird() {
	}

	/**
	 * Keeps its own reference to the activity for SDK calls and device lookups; the no-argument
	 * constructor leaves it null until setmActivity is called.
	 */
	public XiaomiThird(Activity activity) {
		super(activity);
		mActivity = activity;
	}

	// Builds the signed bind request from the device and account data and sends it to the login server
	public final void bindLorlarel() {
		OGSdkPub.writeFileLog(1, "[XiaomiThird].bindLorlarel()...");
		List content = new ArrayList();
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject jsonobj = new JSONObject();
		try {
			jsonobj.put("appId", DownloadConfig.getInstance().getAppId());
			// The third-party name field is ThirdAppId, ThirdDigitalName, mAppID and mAppKey
			// joined by '|' and passed through OGSdkPub.encryptWithKey, so init must have run for
			// the app id and key to be set.
			jsonobj.put("thirdDigitalName", OGSdkPub.encryptWithKey(String.valueOf(user.getThirdAppId()) + "|"
					+ user.getThirdDigitalName() + "|" + mAppID + "|" + mAppKey, (byte[]) null));
			jsonobj.put("thirdKey", user.getThirdkey());
			jsonobj.put("secureId", DownloadConfig.getInstance().getSecureId());
			jsonobj.put("channel", DownloadConfig.getInstance().getChannel());
			jsonobj.put("isLianzhongGame", true);
			// Android's JSONObject.put removes the mapping when the value is null, so no
			// thirdAppId key appears in the request.
			jsonobj.put("thirdAppId", null);
			jsonobj.put("loginType", mLoginType);
			jsonobj.put("serverType", user.getServerType());
			jsonobj.put("extendData", user.getExtendData());
			jsonobj.put("imei", OGSdkPub.getImei(mActivity));
			jsonobj.put("imsi", OGSdkPub.getImsi(mActivity));
			jsonobj.put("phone", OGSdkPub.getPhoneNumber(mActivity));
			jsonobj.put("smsCenter", "");
			jsonobj.put("iccid", OGSdkPub.getIccid(mActivity));
			jsonobj.put("packageId", OGSdkPub.getPackageName(mActivity));
			jsonobj.put("versionName", OGSdkPub.getVersionName(mActivity));
			jsonobj.put("versionCode", OGSdkPub.getVersionCode(mActivity));
			jsonobj.put("mac", OGSdkPub.getUniqueID(8));
			jsonobj.put("sessionid", user.getmSessionID());
			jsonobj.put("appname", DownloadConfig.getInstance().getAppName());
			jsonobj.put("language", OGSdkPub.getLanguage(mActivity));
			jsonobj.put("phonetype", OGSdkPub.getModel());
			jsonobj.put("phonepixel", OGSdkPub.getScreenSize(mActivity));
			jsonobj.put("phonesystem", OGSdkPub.getPlatformName());
			jsonobj.put("systemversion", OGSdkPub.getOsVersion());
			jsonobj.put("phoneuuid", OGSdkPub.getDeviceUuid(mActivity));
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
			// A failure while collecting any field reports error 27 through the login callback and
			// sends nothing.
			onFaildCallBack(27);
			return;
		}
		// The content list must keep this order: payload first, signature second.
		content.add(jsonobj.toString());
		try {
			// The signature is the hex MD5 of the JSON text followed by the sign key, taken as
			// UTF-8 bytes.
			content.add(OGSdkPub.md5Hex((String.valueOf(jsonobj.toString())
					+ DownloadConfig.getInstance().getSignKey()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			// If UTF-8 encoding is unavailable the list is emptied, so the request still goes out,
			// but with no payload or signature.
			content.clear();
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
		}
		// Uses the key list prepared in init; calling this before init passes a null
		// mLoginContentKey.
		OGSdkUCenter.getInstance().verifyThird2(mCallBack, mLoginUrl, null, mLoginContentKey, content);
	}

	@Override
	public void addLoginView() {
		OGSdkPub.logWithClass(2, "devlog", XiaomiThird.class,
				"addLoginView");
		// Starts the SDK login on mActivity, so setmActivity or the one-argument constructor must
		// have supplied it.
		MiCommplatform.getInstance().miLogin(mActivity, new XiaomiLoginListener(this));

	}

	/**
	 * Same SDK login as addLoginView, but the listener also carries the order's price and product
	 * code; orderDetails takes this path when mLogin is false.
	 */
	private void xiaomiLogin(int price, String id) {
		MiCommplatform.getInstance().miLogin(mActivity,
				new XiaomiLoginPayListener(this, price, id));
	}

	/**
	 * Fills a MiBuyInfo for one unit of the given product. The order statement serves as both the
	 * CP order id and the CP user info, and all role extras are empty. The SDK payment itself runs
	 * in XiaomiPayRunnable on a new background thread, which also receives the statement, so this
	 * method returns at once.
	 */
	public void xiaomiPay(String statement, int price, String xiaomiPid) {
		MiBuyInfo miBuy = new MiBuyInfo();
		miBuy.setCpOrderId(statement);
		miBuy.setCpUserInfo(statement);
		miBuy.setProductCode(xiaomiPid);
		miBuy.setCount(1);
		OGSdkPub.logWithClass(1, "devlog", XiaomiThird.class,
				"xiaomiPay--> statement = " + statement + "   xiaomiPid = "
						+ xiaomiPid);
		Bundle mBundle = new Bundle();
		mBundle.putString("balance", "");
		mBundle.putString("vip", ""); // VIP等级
		mBundle.putString("lv", "");
		mBundle.putString("partyName", "");
		mBundle.putString("roleName", "");
		mBundle.putString("roleId", "");
		mBundle.putString("serverName", "");
		miBuy.setExtraInfo(mBundle);

		OGSdkPub.writeFileLog(1, "xiaomiThird：statement:"+statement+"--xiaomiPid:"+xiaomiPid);
		new Thread(new XiaomiPayRunnable(this, miBuy,statement)).start();
	}

	/**
	 * Forwards an error code to the shared login callback if one has been set.
	 */
	private void onFaildCallBack(int error) {
		if (mCallBack != null) {
			mCallBack.onError(error);
		}
	}

	@Override
	public void init(final String json) {
		// Base initialisation runs before the Xiaomi fields are read.
		super.init(json);

		OGSdkPub.writeFileLog(1, "xiaomi..init...");

		try {
			JSONObject mjsonObject = new JSONObject(json);
			// getString and getInt throw JSONException on a missing key, so a missing entry stops
			// reading at that point. The remaining fields keep their old values and
			// XiaomiInitRunnable is not posted.
			this.mAppID = mjsonObject.getString("appid");
			this.mAppKey = mjsonObject.getString("appkey");

			OGSdkPub.logWithClass(2, "devlog", XiaomiThird.class,
					"mAppID = " + mAppID + "   mAppKey = ***");
			// The login and pay flags are true only for the exact text yes; mLianZhongGame is true
			// only when verify is exactly no.
			this.mLogin = mjsonObject.getString("login").compareTo("yes") == 0;
			this.mPay = mjsonObject.getString("pay").compareTo("yes") == 0;
			mLoginUrl = mjsonObject.getString("loginUrl");
			mLianZhongGame = mjsonObject.getString("verify").compareTo("no") == 0;
			mLoginType = mjsonObject.getInt("loginType");

			
			// SDK initialisation is posted to the UI thread; if mActivity is still null this
			// throws and the generic catch below logs it.
			mActivity.runOnUiThread(new XiaomiInitRunnable(this));
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"[XiaomiThird].init.err = JSONException");
		} catch (Exception e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,"[XiaomiThird].init.err = Exception");
		}

		// This runs even when parsing above failed, so bindLorlarel always has a key list. Its two
		// entries pair in order with the two items bindLorlarel puts in its content list.
		if (mLoginContentKey == null) {
			mLoginContentKey = new ArrayList();
			mLoginContentKey.add("login");
			mLoginContentKey.add("sign");
		}
	}

	@Override
	public void onTimeOut() {
		OGSdkPub.writeFileLog(1, "[OGSdkXiaomi].onTimeOut()...");

		// A timeout is reported as error 28; because mCallBack is static, this reaches the
		// callback set on any instance.
		if (this.mCallBack != null)
			this.mCallBack.onError(28);
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);
		OGSdkPub.writeFileLog(1,"[XiaomiThird][orderDetails] ==order== " + order);
		try {
			JSONObject jsonobj = new JSONObject(order);
			statement = jsonobj.getString("statement");
			int price = jsonobj.getInt("cost");
			// coins is read only so that an order without it fails with a JSONException.
			jsonobj.getInt("coins");
			String thirdStatement = jsonobj.getString("thirdStatement");
			// thirdStatement is a JSON object encoded as a string, so it is parsed a second time
			// to get the product code.
			JSONObject thirdjsonobj = new JSONObject(thirdStatement);
			String xiaomiPid = thirdjsonobj.getString("productCode");
			OGSdkPub.writeFileLog(1, "[XiaomiThird]xiaomiPid = "+xiaomiPid);
			// The empty checks compare contents, so a parsed empty string does not pass them.
			if (statement != null && xiaomiPid != null && !statement.isEmpty()
					&& !xiaomiPid.isEmpty()) {

				// mLogin comes from the login flag read in init.
				if (mLogin == true) {
					xiaomiPay(statement, price, xiaomiPid);
				} else {
					xiaomiLogin(price, xiaomiPid);
				}
			}else{
				// Empty ids are answered with the 1004/21 failure message.
				System.err.println("ThranSDK_Pay_小米支付中，订单或者小米pid为空....");
				OGSdkPub.writeFileLog(1,"[XiaomiThird][orderDetails] ==order== " + order +
						"---statement:"+statement);
				Message msg=new Message();
				msg.what=1004;
				msg.getData().putInt("resultcode", 21);
				OGSdkChargeControl.getInstance(mActivity).handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// Any missing or malformed field, including one inside thirdStatement, sends
			// resultcode 3 on the 1004 message instead.
			Message msg=new Message();
			msg.what=1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(mActivity).handler.sendMessage(msg);
			e.printStackTrace();
		}
	}

	@Override
	public void setLoginCallback(OGSdkIUCenter callBack) {
		// Writes the static field, which replaces the callback for every instance.
		mCallBack = callBack;
		OGSdkPub.logWithClass(2, "devlog", XiaomiThird.class,
				"setLoginCallback");

	}

	@Override
	public void setmActivity(Activity activity) {
		// Both the base class and this class keep the activity; later SDK and device calls use
		// mActivity.
		super.setmActivity(activity);
		mActivity = activity;
		OGSdkPub.logWithClass(2, "devlog", XiaomiThird.class,
				"setmActivity");
	}

}
