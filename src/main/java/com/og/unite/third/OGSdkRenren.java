/*
 * Connects Renren Connect login to the ThranSdkBase flow. init only reads the config; the Renren
 * client is created lazily in initLogin, which both login paths call. Login can use browser
 * authorization through RenrenAuthCallback, or a username and password flow that calls
 * bindUserAccount directly on success. bindUserAccount fills the OGSdkUser singleton from the
 * Renren session, shows a 15-second loading screen whose timeout reaches onTimeOut, and sends a
 * signed JSON of user and device data to OGSdkUCenter. Static helpers give callers outside the
 * class access to the client, the shared callback and account binding.
 */
package com.og.unite.third;

import android.app.Activity;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.og.unite.main.OGSdkThran;
import com.renren.api.connect.android.PasswordFlowRequestParam;
import com.renren.api.connect.android.Renren;
import com.renren.api.connect.android.exception.RenrenException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.RenrenAuthCallback;
import dravovan.ThranSdkBase;
import dravovan.TimeOutListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkRenren extends ThranSdkBase implements TimeOutListener {
    private Renren renren;
    private boolean verify;
    private String loginUrl;
    private List loginContentKey;
    /**
     * Static and shared by all instances. initLogin, bindUserAccount and addLoginView(OGSdkUser)
     * call onError on it without a null check, so setLoginCallback must come first.
     */
    private static OGSdkIUCenter loginCallback;
    /**
     * Set only by getInstance; the public constructors do not record the new object here.
     */
    public static OGSdkRenren instance;
	private Activity activity;
	
	public OGSdkRenren(Activity act) {
		super(act);
		activity = act;
	}
	public OGSdkRenren() {
	}

    public static Renren getRenren(OGSdkRenren thisObject) {
        return thisObject.renren;
    }

    public static OGSdkIUCenter getLoginCallback() {
        return loginCallback;
    }

    /**
     * Static entry point to the private bindUserAccount, for callers outside the class that
     * receive this instance.
     */
    public static void startBindUserAccount(OGSdkRenren thisObject) {
        thisObject.bindUserAccount();
    }

    /**
     * Returns true only when login is enabled. It creates the client once, then logs out on every
     * call, so each login starts from an empty session. When login is disabled, it reports error
     * 23 and returns false.
     */
    private boolean initLogin() {
		OGSdkPub.writeFileLog(1, "[OGSdkRenren].loginInit()...");
        if (mLogin) {
            if (renren == null){
                renren = new Renren(mAppKey, mSecretKey, mAppID, OGSdkThran.mApp);
            }
            renren.logout(OGSdkThran.mApp);		// 清除之前存储的登录信息
            return true;
        } else {
            loginCallback.onError(23);
        }
        return false;
    }

    private void bindUserAccount() {
		OGSdkPub.writeFileLog(1, "[OGSdkRenren].bindLorlarel()...");
		// The 15000 ms timer uses this instance as the TimeOutListener, so an expiry reports error
		// 28 through onTimeOut.
		OGSdkPub.showLoadingWithMessage("登录中", 15000L, this);
		OGSdkUser.getInstance().init();
		// The uid and session key are read from the Renren client, so an authorize call must have
		// succeeded before this.
		OGSdkUser.getInstance().setUid(String.valueOf(renren.getCurrentUid()));
		OGSdkUser.getInstance().setThirdDigitalName(renren.getSessionKey());
		// The check flag is the inverse of verify: a verify of "yes" stores false.
		OGSdkUser.getInstance().setCheck(verify ? false : true);
		OGSdkUser.getInstance().setLoginType(mLoginType);
		List list = new ArrayList();

		// 根据SDK返回的登录信息组成登录验证参数
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject userData = new JSONObject();
		try{
	        userData.put("appId",DownloadConfig.getInstance().getVersionName());
			userData.put("thirdDigitalName", user.getThirdDigitalName());
			userData.put("thirdKey", user.getThirdkey());
			userData.put("secureId", DownloadConfig.getInstance().getTitle());
			userData.put("channel", DownloadConfig.getInstance().getNewVersion());

			userData.put("isLianzhongGame",isVerify());

			userData.put("thirdAppId", user.getThirdAppId());
			userData.put("loginType",mLoginType);
	        userData.put("serverType", user.getServerType());
	        userData.put("extendData", user.getExtendData());
	        userData.put("imei", OGSdkPub.getImei(activity));
	        userData.put("imsi", OGSdkPub.getImsi(activity));
	        userData.put("phone", OGSdkPub.getPhoneNumber(activity));
	        userData.put("smsCenter", "");
	        userData.put("iccid", OGSdkPub.getIccid(activity));
	        userData.put("packageId ", OGSdkPub.getPackageName(activity));
	        userData.put("versionName", OGSdkPub.getVersionName(activity));
	        userData.put("versionCode", OGSdkPub.getVersionCode(activity));
	        userData.put("mac", OGSdkPub.getUniqueID(12));
	        userData.put("sessionid", user.getmSessionID());
	        userData.put("appname", DownloadConfig.getInstance().getUpdateMessage());
	        userData.put("language", OGSdkPub.getLanguage(activity));
	        userData.put("phonetype", OGSdkPub.getModel());
	        userData.put("phonepixel", OGSdkPub.getScreenSize(activity));
	        userData.put("phonesystem", OGSdkPub.getPlatformName());
	        userData.put("systemversion", OGSdkPub.getOsVersion());
	        userData.put("phoneuuid", OGSdkPub.getDeviceUuid(activity));
		} catch (Exception e) {
            OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
            // On a JSON error, the login callback gets code 27 and no verification request is
            // sent.
            loginCallback.onError(27);
            return;
		}
		list.add(userData.toString());
		try {
			// The signature is the MD5 hex of the JSON text followed by the APK name; an encoding
			// failure empties the list, but verifyThird2 is still called.
			list.add(OGSdkPub.md5Hex((userData.toString() + DownloadConfig.getInstance().getApkName()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			list.clear();
            OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(loginCallback, loginUrl, null, loginContentKey, list);
	}

    /**
     * Lazy singleton without synchronization. The first act passed is kept, and later arguments
     * are ignored.
     */
    public static OGSdkRenren getInstance(Activity act) {
    	if(instance == null)instance = new OGSdkRenren(act);
    	return instance;
    }


    public boolean isVerify() {
		return verify;
    }

    /**
     * Browser-style authorization; the result reaches RenrenAuthCallback, which receives this
     * instance.
     */
    @Override
    public void addLoginView() {
		OGSdkPub.writeFileLog(1, "[OGSdkRenren].addLoginView()...");
        if (initLogin()) {
            RenrenAuthCallback callback = new RenrenAuthCallback(this);
            renren.authorize(OGSdkThran.mApp, callback);
        }
    }
    
    /**
     * Password flow: a non-null authorize result binds the account at once; null reports 22; a
     * RenrenException or any other Throwable reports 20.
     */
    @Override
    public void addLoginView(OGSdkUser oUser){
		OGSdkPub.writeFileLog(1, "[OGSdkRenren].addLoginView(用户名密码方式登录)...");
    	if (initLogin()) {
			PasswordFlowRequestParam param = new PasswordFlowRequestParam(oUser.getUsername(), oUser.getPassword());
			param.setApiKey(mAppKey);
			param.setSecretKey(mSecretKey);
			try {
					if (renren.authorize(param) != null) bindUserAccount();
					else loginCallback.onError(22);
			} catch (RenrenException e) {
				loginCallback.onError(20);
		        OGSdkPub.writeFileLog(1, "renren.[addLoginView].err=" + e.toString());
			} catch (Throwable e) {
		        OGSdkPub.writeFileLog(1, "renren.[addLoginView].err=" + e.toString());
				loginCallback.onError(20);
			}
    	}
    }

    /**
     * Unlike initLogin, this does not touch the Renren SDK. A missing key stops parsing, and the
     * later fields keep their old values.
     */
    @Override
    public void init(String jsonStr) {
        OGSdkPub.writeFileLog(1, "[OGSdkRenren].init(Json)...");
        try {
            JSONObject dataJson = new JSONObject(jsonStr);
            mAppID = dataJson.getString("appid");
            mAppKey = dataJson.getString("appKey");
            mSecretKey = dataJson.getString("secretKey");
            mLogin = (dataJson.getString("login").compareTo("yes") == 0);
            mPay = (dataJson.getString("pay").compareTo("yes") == 0);
            loginUrl = dataJson.getString("loginUrl");
            // verify is true when the config says "yes", as in the Oppo adapter.
            verify = (dataJson.getString("verify").compareTo("yes") == 0);
			mLoginType = dataJson.getInt("loginType");
        } catch (JSONException e) {
            OGSdkPub.writeFileLog(1, "[OGSdkRenren].init.err = " + e.toString());
        }
        // Created only once, so repeated init calls keep the same ["login", "sign"] list.
        if (loginContentKey == null) {
        	loginContentKey = new ArrayList();
        	loginContentKey.add("login");
        	loginContentKey.add("sign");
        }
    }

    @Override
    public void onTimeOut() {
        OGSdkPub.writeFileLog(1, "[OGSdkRenren].onTimeOut(timer)...");
        if (loginCallback != null) {
            loginCallback.onError(28);
        }
    }

    @Override
    public void setLoginCallback(OGSdkIUCenter loginCallback) {
        OGSdkRenren.loginCallback = loginCallback;
    }
    

    @Override
	public void setmActivity(Activity mApp) {
		super.setmActivity(mApp);
		this.activity = mApp;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}

}
