/*
 * Connects the Sogou game platform SDK to the ThranSdkBase login and payment flow. init reads the
 * config and starts platform initialization with a SogouInitCallback. Login depends on the static
 * isSogouInit flag: if it is false, sogouLogin only starts initialization again. bindLorlarel
 * sends a signed JSON of user and device data to OGSdkUCenter. orderDetails parses an order and,
 * when the amounts are nonzero, calls the platform's generic pay method. Only a no-argument
 * constructor exists, so setmActivity must set act before init or any SDK call.
 */
package com.og.unite.third;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.sogou.gamecenter.sdk.SogouGamePlatform;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dravovan.DownloadConfig;
import dravovan.SogouInitCallback;
import dravovan.SogouLoginCallback;
import dravovan.SogouPayCallback;
import dravovan.SogouSwitchUserCallback;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkSogou extends ThranSdkBase{

	private String mLoginUrl;
	private List mLoginContentKey;
	/**
	 * The platform singleton is read when the object is constructed.
	 */
	private SogouGamePlatform mSogouGamePlatform = SogouGamePlatform.getInstance();
	public String myStatement;
	/**
	 * Static and shared by every instance; bindLorlarel reports JSON errors through it rather than
	 * through its callBack argument.
	 */
	public static OGSdkIUCenter mCallBack;
	public boolean mLianZhongGame;
	/**
	 * This class only reads the flag; while it is false, login requests turn into init calls.
	 */
	public static boolean isSogouInit= false;


	public Activity act;

	public OGSdkSogou() {
	}

	/**
	 * A missing config key stops parsing and leaves the later fields as they were. Initialization
	 * still runs, and any exception from it is caught and printed.
	 */
	@Override
	public void init(String jsonstr) {		
		OGSdkPub.writeFileLog(1, "OGSdkSogou....init...");
		try {
			JSONObject dataJson = new JSONObject(jsonstr);
			mLogin = (dataJson.getString("login").compareTo("yes") == 0);  
            mPay = (dataJson.getString("pay").compareTo("yes") == 0);
            mLoginUrl = dataJson.getString("loginUrl");
            mLianZhongGame = (dataJson.getString("verify").compareTo("yes") == 0);
			mLoginType = dataJson.getInt("loginType");
		} catch (JSONException e) {		
			e.printStackTrace();
		}			
		if (mLoginContentKey == null) {
			mLoginContentKey = new ArrayList();
			mLoginContentKey.add("login");
			mLoginContentKey.add("sign");
        }
		try {
			sogouInit();
		} catch (Exception e) {			
			System.err.println("OGSdkSogou init is error................");
			e.printStackTrace();
		}
		
	}

	/**
	 * Reads statement, coins, cost and thirdStatement.productName. Payment starts only when coins
	 * and cost are both nonzero; for example, cost 0 returns without paying and without reporting
	 * anything.
	 */
	@Override
	public void orderDetails(String jsonStr) {
		JSONObject json = null;
		String statement = null;
		long coins = 0;
		int cost = 0;
		try {
			json = new JSONObject(jsonStr);
			statement = json.getString("statement");
	        coins = json.getLong("coins");
			cost = json.getInt("cost");
			// Stored before thirdStatement is parsed, so a later JSON error still leaves
			// myStatement updated.
			myStatement = statement;	        
			String _3rdStatement = json.getString("thirdStatement");
			JSONObject jsoni_3rd = new JSONObject(_3rdStatement);
			String productName = jsoni_3rd.getString("productName");			
			
			if (statement != null && coins != 0 && cost != 0 && productName != null) {
				sogouPay(productName,coins, cost, statement);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSON failure sends message 1004 with resultcode 3 to the charge control handler.
			Message msg = new Message();
			OGSdkPub.writeFileLog(1, "OGSdkSogou..orderDetails...JSONException ="+e.getMessage());
			msg.what = 1004;
		    msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(act).handler.sendMessage(msg);
		}
		
	}
	@Override
	public void addLoginView() {
		sogouLogin();
	}
	@Override
	public void setLoginCallback(OGSdkIUCenter callBack) {
		mCallBack = callBack;
	}
	

	
	/**
	 * Delegates to the platform's user switch and passes both this adapter and the caller's
	 * callback to SogouSwitchUserCallback.
	 */
	@Override
	public void switchUserCallback(Activity activity, OGSdkIUCenter callBack) {
		mSogouGamePlatform.switchUser(activity, new SogouSwitchUserCallback(this,callBack));
        
	}
	
	/**
	 * Verification results go to callBack, while a JSON build error reports code 27 through the
	 * static mCallBack. The JSON keys repeat serverType, and the second write replaces the first
	 * with the same value.
	 */
	public void bindLorlarel(OGSdkIUCenter callBack) {

		OGSdkPub.writeFileLog(1, "[OGSdkBaidu].bindLorlarel()...");

		List list = new ArrayList();

		// 根据SDK返回的登录信息组成登录验证参数
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject userData = new JSONObject();
		try{

			userData.put("appId",DownloadConfig.getInstance().getVersionName());
			// The third-party name is encrypted with a null key before it is sent.
			userData.put("thirdDigitalName", OGSdkPub.encryptWithKey(user.getThirdDigitalName(), (byte[]) null));
			userData.put("thirdKey", user.getThirdkey());
			userData.put("serverType",	user.getServerType());
			userData.put("secureId", DownloadConfig.getInstance().getTitle());
			userData.put("channel", DownloadConfig.getInstance().getNewVersion());

			userData.put("isLianzhongGame",this.getLoginVerify());


			// In org.json, putting a null value removes the key, so no thirdAppId entry is sent.
			userData.put("thirdAppId", null);
			userData.put("loginType",mLoginType);
			userData.put("serverType",	user.getServerType());
			userData.put("extendData", user.getExtendData());
			userData.put("imei", OGSdkPub.getImei(act));
			userData.put("imsi", OGSdkPub.getImsi(act));
			userData.put("phone", OGSdkPub.getPhoneNumber(act));
			userData.put("smsCenter", "");
			userData.put("iccid", OGSdkPub.getIccid(act));
			userData.put("packageId",OGSdkPub.getPackageName(act));
			userData.put("versionName", OGSdkPub.getVersionName(act));
			userData.put("versionCode", OGSdkPub.getVersionCode(act));
			userData.put("mac", OGSdkPub.getUniqueID(13));
			userData.put("sessionid", user.getmSessionID());
			userData.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			userData.put("language", OGSdkPub.getLanguage(act));
			userData.put("phonetype", OGSdkPub.getModel());
			userData.put("phonepixel", OGSdkPub.getScreenSize(act));
			userData.put("phonesystem", OGSdkPub.getPlatformName());
			userData.put("systemversion", OGSdkPub.getOsVersion());
			userData.put("phoneuuid", OGSdkPub.getDeviceUuid(act));

		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
			mCallBack.onError(27);
			return;
		}
		list.add(userData.toString());
		try {
			// The signature is the MD5 hex of the JSON text followed by the APK name; an encoding
			// failure empties the list, but the request is still sent.
			list.add(OGSdkPub.md5Hex((userData.toString() + DownloadConfig.getInstance().getApkName()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			list.clear();
			OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(callBack, mLoginUrl, null, mLoginContentKey, list);
	}
	/**
	 * Does nothing; the context this adapter uses comes only from setmActivity.
	 */
	@Override
	public void setContext(Context context){
	}
	
	private void sogouInit(){
		mSogouGamePlatform.init(act, sogouInitCallbackListener);
	}
	public boolean getLoginVerify(){
	    return mLianZhongGame;
	 }
	/**
	 * When the platform is not initialized, this call only starts initialization and no login
	 * window opens from it.
	 */
	private void sogouLogin(){
		if(!isSogouInit){
			sogouInit();
		}else{
			mSogouGamePlatform.login(act, new SogouLoginCallback(this));
		}
	}
	/**
	 * amount is the order's cost, currency is "1个" followed by the product name, and app_data
	 * carries the order statement.
	 */
	private void sogouPay(String name,Long price, int cost , String statement){
		Map sogouPayMap = new HashMap();
        sogouPayMap.put("currency", "1个"+name);
        sogouPayMap.put("rate", 1 / cost);
        sogouPayMap.put("amount", cost);
        sogouPayMap.put("product_name", name);
        sogouPayMap.put("app_data", statement);


		 // 通用支付接口
		mSogouGamePlatform.pay(act, sogouPayMap, new SogouPayCallback(this),false);
	}
	/**
	 * Created as a field initializer with this, so the listener exists before init calls
	 * sogouInit.
	 */
	InitCallbackListener sogouInitCallbackListener = new SogouInitCallback(this);
	
    /**
     * Sets only this class's act field and does not call the base class version.
     */
    @Override
    public void setmActivity(Activity act) {
        this.act = act;
    }

}
