/*
 * Connects the Oppo game center SDK to the ThranSdkBase login and payment flow. init reads a JSON
 * config into app credentials, feature flags and the login URL, then starts GameCenterSDK with
 * static settings. addLoginView starts the SDK login only when login is enabled. bindUserAccount
 * sends a JSON of user and device data, plus an MD5 signature, to OGSdkUCenter for server
 * checking. Payment takes two steps: orderDetails parses the order into fields and posts message
 * 10001, and handleMessage then calls callFixedKebiPayment, which reads those fields, so
 * orderDetails must run before it.
 */
package com.og.unite.third;

import android.app.Activity;
import android.os.Message;

import com.nearme.gamecenter.open.api.FixedPayInfo;
import com.nearme.gamecenter.open.api.GameCenterSDK;
import com.nearme.gamecenter.open.api.GameCenterSettings;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import dravovan.DownloadConfig;
import dravovan.OppoGameSettings;
import dravovan.OppoLoginCallback;
import dravovan.OppoPayCallback;
import dravovan.OppoUserInfoCallback;
import dravovan.ThranSdkBase;
import dravovan.TimeOutListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkOppo extends ThranSdkBase implements TimeOutListener{
    /**
     * Comes from the config key "verify"; bindUserAccount sends it as isLianzhongGame, and
     * checkVerify exposes it.
     */
    private boolean verify;
    private String loginUrl;
    /**
     * Static, so every instance shares the callback set most recently; bindUserAccount and
     * onTimeOut report through it.
     */
    private static OGSdkIUCenter loginCallback;
    public Activity activity; 
    public static String pluginTag="";
	/**
	 * productDesc and callbackUrl are filled by orderDetails from the nested thirdStatement JSON
	 * and read later by callFixedKebiPayment.
	 */
	String productDesc;
	String callbackUrl;
	/**
	 * Built in init as ["login", "sign"] and passed to verifyThird2 next to the [json, md5] value
	 * list.
	 */
	private List loginContentKey;
	/**
	 * Holds the statement of the last parsed order; it is "" until orderDetails runs.
	 */
	private String statement = "";
	
	public OGSdkOppo(Activity context) {
		super(context);
		activity = context;
	}
	/**
	 * Leaves activity null, so setmActivity must run before any SDK call that takes the activity.
	 */
	public OGSdkOppo() {

	}
	/**
	 * Builds a fixed-price order with order as the id and amount as the price. The constructor's
	 * cUrl is then replaced by the callbackUrl field; on the handleMessage path both hold the same
	 * notifyURL.
	 */
	private void callFixedKebiPayment(String order,int amount,String cUrl)
	{
		FixedPayInfo param = new FixedPayInfo(order,cUrl,amount);
		OGSdkPub.writeFileLog(1, "[OppoThird]callFixedKebiPayment(String order,int amount,String cUrl)");

		param.setProductDesc("商品描述");

		// Prefixes the order's description, so a productDesc of "X" becomes the product name "份X".
		param.setProductName("份"+productDesc);

		param.setCallbackUrl(callbackUrl);

		param.setGoodsCount(1);
		// 执行支付
		GameCenterSDK.getInstance().doFixedKebiPayment(new OppoPayCallback(this), param, activity);
	}

    /**
     * Static entry point that lets code outside the class trigger the private user-info request.
     */
    public static void requestUserInfo(OGSdkOppo thisObject) {
        thisObject.doGetUserInfo();
    }
    
    public static boolean checkVerify(OGSdkOppo obj){
        return obj.verify;
    }
    
    public static String getStatement(OGSdkOppo obj){
        return obj.statement;
    }

    private void callLogin()
    {
    	OppoLoginCallback LoginCallback = new OppoLoginCallback(this);
    	GameCenterSDK.getInstance().doLogin(LoginCallback, activity);
    }
    
    /**
     * Reads the access token from the SDK after login and hands it, together with this instance,
     * to the user-info callback. The log shows only whether a token exists.
     */
    private void doGetUserInfo()
    {
    	String token = GameCenterSDK.getInstance().doGetAccessToken();
		OGSdkPub.writeFileLog(1, "oppo登录界成功的token："+(token == null ? "null" : "***"));
    	OppoUserInfoCallback getUserCallback = new OppoUserInfoCallback(this,token);
    	GameCenterSDK.getInstance().doGetUserInfo(getUserCallback, activity);
    }
    
    /**
     * The GameCenterSettings fields are static globals, so they are set before GameCenterSDK.init,
     * which reads them.
     */
    public void initGameCenter(String appKey,String appSecret){
		OppoGameSettings settings = new OppoGameSettings(this, appKey, appSecret);
		GameCenterSettings.isDebugModel = false;
		GameCenterSettings.isOritationPort = false;
		GameCenterSettings.rate = "1000";
		GameCenterSDK.init(settings, activity);
	}

    public boolean isVerify() {
		return verify;
    }

    /**
     * The base class runs first; the Oppo login starts only when the config set login to "yes".
     */
    @Override
    public void addLoginView() {
		super.addLoginView();
		OGSdkPub.writeFileLog(1, "[OGSdkOppo].addLoginView()...");

        if(mLogin) {
           callLogin();
        }
    }

    /**
     * Uses whatever OGSdkUser currently holds. If building the JSON fails, it logs and returns
     * without calling verifyThird2.
     */
    public void bindUserAccount() {
		OGSdkPub.writeFileLog(1, "[OGSdkOppo].bindLorlarel()...");
		List list = new ArrayList();

		// 根据SDK返回的登录信息组成登录验证参数
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject userData = new JSONObject();
		try{
			userData.put("username", user.getUid());

			userData.put("appId",DownloadConfig.getInstance().getVersionName());
			// The third-party name is encrypted with a null key before it is sent.
			userData.put("thirdDigitalName", OGSdkPub.encryptWithKey(user.getThirdDigitalName(), (byte[]) null));
			userData.put("thirdKey", user.getThirdkey());
			userData.put("secureId", DownloadConfig.getInstance().getTitle());
			userData.put("channel", DownloadConfig.getInstance().getNewVersion());

			userData.put("isLianzhongGame",isVerify());


			// In org.json, putting a null value removes the key, so the JSON has no thirdAppId
			// entry.
			userData.put("thirdAppId", null);
			userData.put("loginType",mLoginType);
	        userData.put("serverType", user.getServerType());
	        userData.put("extendData", user.getExtendData());
	        userData.put("imei", OGSdkPub.getImei(activity));
	        userData.put("imsi", OGSdkPub.getImsi(activity));
	        userData.put("phone", OGSdkPub.getPhoneNumber(activity));
	        userData.put("smsCenter", "");
	        userData.put("iccid", OGSdkPub.getIccid(activity));
	        userData.put("packageId", OGSdkPub.getPackageName(activity));
	        userData.put("versionName", OGSdkPub.getVersionName(activity));
	        userData.put("versionCode", OGSdkPub.getVersionCode(activity));
	        userData.put("mac", OGSdkPub.getUniqueID(11));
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
            return;
		}
		list.add(userData.toString());
		try {
			// The signature is the MD5 hex of the JSON text followed by the APK name. If UTF-8
			// encoding fails, the list is emptied and verifyThird2 still runs with it.
			list.add(OGSdkPub.md5Hex((userData.toString() + DownloadConfig.getInstance().getApkName()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			list.clear();
            OGSdkPub.writeFileLog(1, "[checkThird].createJson.err = " + e.toString());
		}
		OGSdkUCenter.getInstance().verifyThird2(loginCallback, loginUrl, null, loginContentKey, list);

	}

    /**
     * Only message 10001, posted by orderDetails, is handled here; all others go only to the base
     * class.
     */
    @Override
    protected void handleMessage(Message msg) {
    	super.handleMessage(msg);
    	String thirdStatement;
    	int cost;
    	String cUrl;
		switch(msg.what){
        
        case 10001:
        	thirdStatement = msg.getData().getString("thirdStatement");
        	cUrl = msg.getData().getString("callbackUrl");
        	cost = msg.getData().getInt("cost");
        	OGSdkPub.writeFileLog(1, "[OppoThird]OPPO_MSG_PAY:statement-"+thirdStatement+"--callbackUrl:"+cUrl+"--cost:"+cost);
        	callFixedKebiPayment(thirdStatement,cost,cUrl);
			break;
        }
    }

    /**
     * getString and getInt throw when a key is missing. The fields after that key keep their old
     * values, yet initGameCenter still runs with the current mAppKey and mSecretKey.
     */
    @Override
    public void init(String jsonStr) {
		super.init(jsonStr);
		OGSdkPub.writeFileLog(1, "[OGSdkOppo].init(Json)...");
        try {
            JSONObject dataJson = new JSONObject(jsonStr);
            mAppID = dataJson.getString("appid");
            mAppKey = dataJson.getString("appKey");
            mSecretKey = dataJson.getString("appsecret");
            mLogin = (dataJson.getString("login").compareTo("yes") == 0);
            mPay = (dataJson.getString("pay").compareTo("yes") == 0);
            loginUrl = dataJson.getString("loginUrl");
            // Here "yes" sets verify, as in the Renren adapter.
            verify = (dataJson.getString("verify").compareTo("yes") == 0);
			mLoginType = dataJson.getInt("loginType");
        } catch (JSONException e) {
            OGSdkPub.writeFileLog(1, "[OGSdkBaidu].init.err = " + e.toString());
        }
        // Created only once, so calling init again keeps the same key list.
        if (loginContentKey == null) {
        	loginContentKey = new ArrayList();
        	loginContentKey.add("login");
        	loginContentKey.add("sign");
        }
		initGameCenter(mAppKey, mSecretKey);
    }

    /**
     * Reports error code 28 only if a login callback has been set.
     */
    @Override
    public void onTimeOut() { 
       	OGSdkPub.writeFileLog(1, "[OGSdkOppo].onTimeOut()...");
        if (loginCallback != null) {
            loginCallback.onError(28);
        }
    }

    /**
     * getInt("coins") only checks that the key is present; its value is dropped. statement is
     * stored before thirdStatement is parsed, so it is updated even if that later parse fails.
     */
    @Override
    public void orderDetails(String jsonStr) {
		super.orderDetails(jsonStr);
        OGSdkPub.writeFileLog(1, "[OppoThird][orderDetails] ==order== "+jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            statement = json.getString("statement");
            int cost = json.getInt("cost");
            json.getInt("coins");
            String thirdStatement = json.getString("thirdStatement");
            JSONObject thirdJson = new JSONObject(thirdStatement);


			callbackUrl = thirdJson.getString("notifyURL");
			productDesc = thirdJson.getString("productDesc");
            OGSdkPub.writeFileLog(1, "[OppoThird][orderDetails] ==order== "+jsonStr+"---:"+productDesc);
            if (null != statement) {
                Message msg = new Message();
                msg.what = 10001;
                msg.getData().putString("thirdStatement",statement);
                msg.getData().putString("callbackUrl",callbackUrl);
                msg.getData().putInt("cost",cost);
                // The payment starts from handleMessage on case 10001, not directly here.
                mhandler.sendMessage(msg);
            }
        } catch (JSONException e) {
            // Any JSON failure sends message 1004 with resultcode 3 to the charge control handler.
            Message msg = new Message();
            msg.what = 1004;
            msg.getData().putInt("resultcode", 3);
            OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    @Override
    public void setLoginCallback(OGSdkIUCenter loginCallback) {
        OGSdkOppo.loginCallback = loginCallback;
    }
    
    /**
     * Keeps this class's activity field in step with the base class copy.
     */
    @Override
    public void setmActivity(Activity mApp) {
		super.setmActivity(mApp);
		this.activity = mApp;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}

}
