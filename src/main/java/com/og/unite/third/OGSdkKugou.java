/*
 * Connects the KYPlatformForSingle SDK to the ThranSdkBase login flow. init parses a JSON config,
 * sets up the login content keys and registers event listeners with the SDK. init passes mActivity
 * to the SDK, so setmActivity should be called first. addLoginView opens the SDK entry only when
 * the config enabled login. bindLorlarel builds a signed device and user payload and sends it,
 * with the stored callback, to the configured login URL through OGSdkUCenter.verifyThird2.
 */
package com.og.unite.third;

import android.app.Activity;
import android.content.Intent;

import com.kuyou.platform.ui.api.KYPlatformForSingle;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.KugouEventListener;
import dravovan.KugouPlatformListener;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkKugou extends ThranSdkBase
{
    private static OGSdkKugou mInstance = null;
    /**
     * Static, so whichever callback was set last is the one bindLorlarel reports to.
     */
    private static OGSdkIUCenter mCallBack;
    private Activity mActivity = null;
    /**
     * Matched by position with paramsList in bindLorlarel: "login" carries the JSON text and
     * "sign" its signature.
     */
    private List mLoginContentKey;
	private String mLoginUrl;
	public boolean mLianZhongGame;

    public static OGSdkKugou getInstance() {
        if (mInstance == null) {
            mInstance = new OGSdkKugou();
        }
        return mInstance;
    }
	
    @Override
    public void orderDetails(String orderId) {
		super.orderDetails(orderId);
    }

	@Override
	public void addLoginView()
	{
		// mLogin comes from init's "login" flag; if that flag was anything other than "yes",
		// nothing is shown.
		if(mLogin)
		{
			KYPlatformForSingle.enterGame(mActivity);
		}
	}

	@Override
	public void init(String iParam)
	{
		super.init(iParam);
		OGSdkPub.logWithClass(2, "zyg", OGSdkKugou.class, "OGSdkKugou-->init-->Json =" + iParam);
		try
		{
			JSONObject json = new JSONObject(iParam);
			// Each flag is true only for the exact string "yes", so "Yes" gives false. A missing
			// key throws, the exception is printed, and the later fields keep their previous
			// values.
			mLogin = json.getString("login").compareTo("yes") == 0;
			mLoginUrl = json.getString("loginUrl");
			mLianZhongGame = json.getString("verify").compareTo("yes") == 0;
			mLoginType = json.getInt("loginType");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		// Built only on the first init, so calling init again does not add duplicate keys.
		if(null == mLoginContentKey)
		{
			mLoginContentKey = new ArrayList();
			mLoginContentKey.add("login");
			mLoginContentKey.add("sign");
		}
		initSdk();
	}
	
	private void initSdk() {
		try {
			KugouEventListener kl = new KugouEventListener(this, null);
			KugouPlatformListener cl = new KugouPlatformListener(this, null);
			KYPlatformForSingle.init(mActivity, kl, cl);
		} catch (Exception e) {
		}
	}
	
	@Override
	public void setmActivity(Activity iActivity)
	{
		super.setmActivity(iActivity);
		// Stored here as well as in the base class because this class's SDK calls read its own
		// field.
		mActivity = iActivity;
	}
	
	@Override
	public void setLoginCallback(OGSdkIUCenter iCallBack)
	{
		mCallBack = iCallBack;
	}
	
	public boolean getLoginVerify()
	{
		// Holds the "verify" flag from init; bindLorlarel sends it as isLianzhongGame.
		return mLianZhongGame;
	}
	
	public void bindLorlarel()
	{
		OGSdkPub.writeFileLog(1, "[OGSdkKugou].bindLorlarel()...");
		List paramsList = new ArrayList();
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject json = new JSONObject();
		try
		{
			json.put("appId", DownloadConfig.getInstance().getVersionName());
			json.put("thirdDigitalName", OGSdkPub.encryptWithKey(user.getThirdDigitalName(), (byte[]) null));
			json.put("thirdKey", user.getThirdkey());
			json.put("secureId", DownloadConfig.getInstance().getTitle());
			json.put("channel", DownloadConfig.getInstance().getNewVersion());
			json.put("isLianzhongGame", getLoginVerify());
			json.put("thirdAppId", null);
			json.put("loginType", mLoginType);
			json.put("serverType", user.getServerType());
			json.put("extendData", user.getExtendData());
			json.put("imei", OGSdkPub.getImei(mActivity));
			json.put("imsi", OGSdkPub.getImsi(mActivity));
			json.put("phone", OGSdkPub.getPhoneNumber(mActivity));
			json.put("smsCenter", "");
			json.put("iccid", OGSdkPub.getIccid(mActivity));
			json.put("packageId", OGSdkPub.getPackageName(mActivity));
			json.put("versionName", OGSdkPub.getVersionName(mActivity));
			json.put("versionCode", OGSdkPub.getVersionCode(mActivity));
			json.put("mac", OGSdkPub.getUniqueID(13));
			json.put("sessionid", user.getmSessionID());
			json.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			json.put("language", OGSdkPub.getLanguage(mActivity));
			json.put("phonetype", OGSdkPub.getModel());
			json.put("phonepixel", OGSdkPub.getScreenSize(mActivity));
			json.put("phonesystem", OGSdkPub.getPlatformName());
			json.put("systemversion", OGSdkPub.getOsVersion());
			json.put("phoneuuid", OGSdkPub.getDeviceUuid(mActivity));
		}
		catch (Exception e)
		{
			// Any failure while building the payload reports code 27 to the callback, and no
			// request is sent.
			mCallBack.onError(27);
			return;
		}
		paramsList.add(json.toString());
		try
		{
			// sign = md5(json + app key)
			String jsonSign = json.toString() + DownloadConfig.getInstance().getAppKey();
			// The server has to hash the same JSON text followed by the app key to match this MD5
			// hex value.
			String sign = OGSdkPub.md5Hex(jsonSign.getBytes("UTF-8"));
			paramsList.add(sign);
		}
		catch (UnsupportedEncodingException e)
		{
			// With the list emptied, verifyThird2 still runs but receives neither the payload nor
			// the signature.
			paramsList.clear();
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(mCallBack, mLoginUrl, null, mLoginContentKey,
												paramsList);
	}
	
    /**
     * Activity results are not passed on to the SDK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    }
    
	@Override
	public void switchUserCallback(Activity iActivity, OGSdkIUCenter iCallBack)
	{
		super.switchUserCallback(iActivity, iCallBack);
		// The base class handling runs first, then the SDK's account-change flow opens on the
		// given activity.
		KYPlatformForSingle.changeAccount(iActivity);
	}
}
