/*
 * Base for the third-party SDK adapters. Nearly every public hook is an empty default or returns
 * false or 0, so subclasses override only what their platform needs. Each instance creates a
 * BaseSdkHandler2 on the main looper of OGSdkThran.mApp, so messages sent to mhandler reach
 * handleMessage on the main thread. bindUser builds the shared login request and hands it to
 * OGSdkUCenter.verifyThird2.
 */
package dravovan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.og.unite.main.OGSdkThran;

public abstract class ThranSdkBase {
	
	protected static final String THRAN_LOGIN_URL = "";
	
	/**
	 * Sent as "loginType" in bindUser's request.
	 */
	protected int mLoginType;	//登陆方式
	/**
	 * Built during construction, so OGSdkThran.mApp must be set before any subclass is
	 * instantiated.
	 */
	protected Handler mhandler = new BaseSdkHandler2(this, OGSdkThran.mApp.getMainLooper());
	
	/**
	 * Static, so these flags are shared by every adapter instance.
	 */
	protected static boolean mLogin;
	protected static boolean mPay;
	
	private Context context;
	private Activity mActivity;
	
	protected String mSecretKey;
	protected String mName;
	protected String mAppID;
	protected String mAppKey;
	protected long mTimeout = 0;

	public ThranSdkBase(){}
	
	/**
	 * The Activity argument is ignored; only setmActivity stores one.
	 */
	public ThranSdkBase(Activity act){}
	
	public void XXruo(){}
	
	public void init(String json){}
	
	/**
	 * 游戏请求计费接口
	 * @param tp1
	 */
	public void payWithStatement(String tp1){}
	
	public void orderDetails(String statement){}
	
	/**
	 * 游戏接口，判断是否登录
	 * @param act
	 * @return
	 */
	public boolean isLogin(Activity act){return false;}
	
	/**
	 * The default returns 0 without registering anything.
	 */
	public int reg(String url){return 0;}
	
	public void setLoginCallback(OGSdkIUCenter callbackListener){}
	public void onActivityResult(int requestCode, int resultCode, Intent data){}
	public void getGameInfo(OGSdkUser user){}
	public void switchUserCallback(Activity act, OGSdkIUCenter center){}
	public void addLoginView(){}
	public void addLoginView(OGSdkUser user){}
	public void setGameInfoCallback(Object callback){}
	public void setOrderState(String statement, String status, long time, int code){}
	
	/**
	 * The base ignores every message; a subclass overrides this method to act on msg.what.
	 */
	protected void handleMessage(Message msg){
		switch(msg.what){
		default:
			break;
		}
	}
	
	public void setContext(Context context) {
		this.context = context;
	}
	public Context getContext() {
		return context;
	}
	public void setmActivity(Activity mActivity) {
		this.mActivity = mActivity;
	}
	public Activity getmActivity() {
		return mActivity;
	}

	/**
	 * Sends the signed-in vendor user to the login URL for verification, for the adapters that have no verify step of their own:
	 * {login = json, sign = md5(json + app key)}; the answer goes to the login callback.
	 */
	protected void bindUser(String tag, Activity act, boolean verify, String loginUrl, List loginContentKey,
			OGSdkIUCenter callback) {
		OGSdkPub.writeFileLog(1, "[" + tag + "].bindLorlarel()...");
		OGSdkUser user = OGSdkUser.getInstance();
		JSONObject userData = new JSONObject();
		try {
			userData.put("appId", DownloadConfig.getInstance().getVersionName());
			userData.put("thirdDigitalName", user.getThirdDigitalName());
			userData.put("thirdKey", user.getThirdkey());
			userData.put("secureId", DownloadConfig.getInstance().getTitle());
			userData.put("channel", DownloadConfig.getInstance().getNewVersion());
			// The caller's verify flag travels as "isLianzhongGame" and does not change what this
			// method does.
			userData.put("isLianzhongGame", verify);
			userData.put("thirdAppId", user.getThirdAppId());
			userData.put("loginType", mLoginType);
			userData.put("serverType", user.getServerType());
			userData.put("extendData", user.getExtendData());
			userData.put("imei", OGSdkPub.getImei(act));
			userData.put("imsi", OGSdkPub.getImsi(act));
			userData.put("phone", OGSdkPub.getPhoneNumber(act));
			userData.put("smsCenter", "");
			userData.put("iccid", OGSdkPub.getIccid(act));
			userData.put("packageId", OGSdkPub.getPackageName(act));
			userData.put("versionName", OGSdkPub.getVersionName(act));
			userData.put("versionCode", OGSdkPub.getVersionCode(act));
			userData.put("mac", OGSdkPub.getUniqueID(12));
			userData.put("sessionid", user.getmSessionID());
			userData.put("appname", DownloadConfig.getInstance().getUpdateMessage());
			userData.put("language", OGSdkPub.getLanguage(act));
			userData.put("phonetype", OGSdkPub.getModel());
			userData.put("phonepixel", OGSdkPub.getScreenSize(act));
			userData.put("phonesystem", OGSdkPub.getPlatformName());
			userData.put("systemversion", OGSdkPub.getOsVersion());
			userData.put("phoneuuid", OGSdkPub.getDeviceUuid(act));
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[" + tag + "].createJson.err = " + e.toString());
			callback.onError(27);
			return;
		}
		// Order matters: the JSON comes first and its signature second, matched by position with
		// the names in loginContentKey.
		List list = new ArrayList();
		list.add(userData.toString());
		try {
			// The signature is the hex MD5 of the JSON text followed by DownloadConfig's apk name,
			// so JSON "{}" with name "N" hashes "{}N".
			list.add(OGSdkPub.md5Hex((userData.toString() + DownloadConfig.getInstance().getApkName()).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			// An encoding failure reports error 22 and nothing is sent.
			callback.onError(22);
			return;
		}
		OGSdkUCenter.getInstance().verifyThird2(callback, loginUrl, null, loginContentKey, list);
	}
}
