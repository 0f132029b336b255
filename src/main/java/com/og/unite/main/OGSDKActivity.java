/*
 * Entry activity that sets up the SDK and starts a login. onCreate records itself as
 * currentActivity and OGSdkThran.mApp, calls initSDK, then asks OGSdkUCenter to log in with
 * channel "baidu" and a UserCallback. initSDK checks permissions, stores a unique ID and three
 * manifest metadata values in the DownloadConfig singleton, then calls loadModules. That reads a
 * module list from a classpath resource and initialises one third-party instance per entry. Its
 * success is saved as isMustUpdate, which makes later initSDK calls return true at once.
 */
package com.og.unite.main;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.og.unite.broadcast.OGSdkNetworkState;
import com.og.unite.common.OGSdkPub;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;

import java.util.HashMap;
import java.util.Map;

import dravovan.DownloadConfig;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;
import dravovan.ResultListener;
import dravovan.TimeOutListener;
import dravovan.UserCallback;

import org.json.JSONArray;
import org.json.JSONObject;

//程序主入口
public class OGSDKActivity extends Activity implements
		OGSdkIUCenter,TimeOutListener,ResultListener {

	/**
	 * Static; loadModules reads the class loader and factory context from it, so initSDK must set
	 * it first.
	 */
	static public Activity currentActivity;// 当前激活的activity
	private OGSdkNetworkState networkReceiver;// Wifi配置及创建的类
	/**
	 * Module name to package name, cleared and refilled by each loadModules run that reaches the
	 * JSON.
	 */
	public static Map modulePackages = new HashMap();
	private static OGSDKActivity instance;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		instance = this;
		currentActivity = this;
		OGSdkThran.mApp = currentActivity;
		// The boolean result is ignored; login starts whether or not setup succeeded.
		initSDK(this,false);
		OGSdkUCenter.getInstance().login(this, "baidu", new UserCallback(this));


	}

	/**
	 * 	初始化泰然SDK 属性
	 * @param activity     当前的activity
	 * @return true 	   成功
	 *		   false       没成功
	 */
	public boolean initSDK(Activity activity, boolean bAutoUpdate) {
		boolean bRet = true;
		
		OGSdkPub.writeFileLog(1, "[initSDK]..."+DownloadConfig.getInstance().isMustUpdate());
		// Short-circuits once a previous run's module load succeeded.
		if (DownloadConfig.getInstance().isMustUpdate()) {
			return bRet;
		}
		currentActivity = activity;
		if (currentActivity == null) {
			OGSdkPub.writeFileLog(1, "[initSDK].mApp is null.");
			bRet = false;
			return bRet;
		}
		
		// Without ACCESS_NETWORK_STATE setup stops and returns false.
		if(currentActivity.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED){
			OGSdkPub.writeFileLog(1, "[initSDK].ACCESS_NETWORK_STATE is forbidden.");
			return false;
		}
		
		// Only when no ID is stored yet: a Wi-Fi state receiver is registered if both Wi-Fi
		// permissions are granted. A non-null getUniqueID(2) result is stored, and the receiver is
		// unregistered then.
		if( DownloadConfig.getInstance().getTitle() == null ){
			//检测android 系统 关于WiFi权限问题的处理
			OGSdkPub.writeFileLog(1, "[initSDK]...没有唯一标识");
			if (currentActivity.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED && currentActivity.checkCallingOrSelfPermission("android.permission.CHANGE_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
				// 创建一个IntentFilter，用于过滤自己想要的广播，WiFi网络变化发出的广播，使用WIFI_STATE_CHANGED_ACTION
				networkReceiver = new OGSdkNetworkState();
				IntentFilter mFilter = new IntentFilter();
				mFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
				mFilter.setPriority(1000);
				currentActivity.registerReceiver(networkReceiver, mFilter);
			}

			//通过OGSdkPub.getUniqueID获取一个唯一的标识
			String title = OGSdkPub.getUniqueID(2);
			if (title != null) {
				DownloadConfig.getInstance().setTitle(title);
				if( networkReceiver!=null )
					currentActivity.unregisterReceiver(networkReceiver);
				OGSdkPub.writeFileLog(1, "[initSDK]...获取到唯一标识");
			}

		}
		// 泰然平台的appId
		String appId = OGSdkPub.readMetaData("THRAN_APPID");
		if (appId != null) {
			DownloadConfig.getInstance().setVersionName(appId);
		} else {
			bRet = false;
			return bRet;
		}

		// 泰然平台的appKey
		String appKey = OGSdkPub.readMetaData("THRAN_APPKEY");
		if (appKey != null) {
			DownloadConfig.getInstance().setApkName(appKey);
		} else {
			bRet = false;
			return bRet;
		}
		
		// 泰然平台的cpId		
		String cpId = OGSdkPub.readMetaData("THRAN_APPCHANNEL");
		if(cpId!=null){
			DownloadConfig.getInstance().setNewVersion( cpId );
			bRet =  loadModules();
			// isMustUpdate mirrors whether loadModules succeeded.
			DownloadConfig.getInstance().setMustUpdate( bRet);
		}else{
			bRet = false;
			return bRet;
		}
		

		
		return bRet;
	}

	// 加载第三方SDK
	private static boolean loadModules() {
		// Reads "res/drawable/pro"; a first character of "0" means the rest is plain JSON, and
		// anything else means it is decrypted with the default key. Each "modle" entry adds name
		// to package in the map and initialises the factory instance for that name with the
		// entry's JSON text. A null read or any exception returns false.
		OGSdkPub.writeFileLog(1, "[loadModle]...");
		boolean bLoadSuccess = true;
		String ini = "";

		try {
			String s = OGSdkPub.readStream(currentActivity.getApplicationContext()
					.getClassLoader().getResourceAsStream("res/drawable/pro"));
			if (s != null) {
				if (s.substring(0, 1).compareTo("0") != 0) {
					ini = OGSdkPub.decryptWithDefaultKey(s.substring(1));
				} else {
					ini = s.substring(1);
				}
				modulePackages.clear();
				OGSdkPub.writeFileLog(1, "[loadModle]ini=" + ini);
				JSONObject jsonObject = new JSONObject(ini);
				JSONArray localJSONArray = jsonObject.getJSONArray("modle");
				// An empty "modle" array still counts as success, leaving the map empty.
				if (localJSONArray.length() <= 0) {
					return bLoadSuccess;
				}
				for (int i = 0; i < localJSONArray.length(); i++) {
					modulePackages.put(localJSONArray.getJSONObject(i)
							.getString("name"), localJSONArray.getJSONObject(i)
							.getString("package"));

					ThranSdkBase thranSDK = ThirdPartyFactory
							.getThirdInstance(currentActivity, localJSONArray
									.getJSONObject(i).getString("name"));
					if (thranSDK != null) {
						thranSDK.init(localJSONArray.get(i).toString());
					}
				}
				return bLoadSuccess;
			} else {
				return false;
			}
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[loadModle]err=" + e.toString());
			e.printStackTrace();
			return false;
		}

	}

	@Override
	public void onError(int arg0, int arg1) {
		
	}

	@Override
	public void onReceive(int arg0, String arg1) {
		// Only logs the code and message.
		Log.i("", "[onReceive]"+arg0+"/"+arg1);
	}

	@Override
	public void onError(int arg0) {
		
	}

	@Override
	public void onTimeOut(int arg0) {
		
	}
	@Override
	public void onSuccess(OGSdkUser user) {
		// Logs the role name of the logged-in user; the other listener callbacks do nothing.
		OGSdkPub.writeFileLog(1, "[onSuccess].user"+user.getRolename());
	}
	@Override
	public void onTimeOut() {
		Log.i("onTimeOut", "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
		
	}
}
