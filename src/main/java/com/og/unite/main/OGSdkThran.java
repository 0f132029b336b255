/*
 * Reads a module list from the app asset "pro" and applies it to static state: each entry maps a
 * module name to its package in mTypeConfig, may set server URLs and feature flags on
 * OGSdkConstant, and may initialize a third-party SDK wrapper. Both loaders open the asset through
 * mApp, so initSDK must first store the Activity on the main thread, or the open fails inside the
 * try and the loader returns false. On the main thread initSDK hands startup to an InitSdkTask.
 * loadModle_server repeats the same read and decode but applies only the server-info entry. The
 * instance also holds screen metrics from getScreenWH and a network receiver that onDestory
 * unregisters.
 */
package com.og.unite.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.og.unite.broadcast.OGSdkNetworkState;
import com.og.unite.common.OGSdkPub;
import com.og.unite.download.OGSdkDownload;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import dravovan.DownloadConfig;
import dravovan.ExitClickListener;
import dravovan.FileUtils;
import dravovan.InitSdkTask;
import dravovan.OGSdkConstant;
import dravovan.SpUtils;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;

import org.json.JSONArray;
import org.json.JSONObject;

public class OGSdkThran {
	public Intent update;
	private SharedPreferences sp;
	/**
	 * 模块名到包名的映射
	 */
	public static Map mTypeConfig = new HashMap();

	/**
	 * Receiver that onDestory unregisters from mApp; onDestory does nothing while this is null.
	 */
	public OGSdkNetworkState mWifi;
	/**
	 * 主线程的Activity
	 */
	public static Activity mApp;

	private static final String INI_FILE = "res/drawable/pro";
	private DisplayMetrics dm;
	public int screenHeight;
	public float density;
	public int screenWidth;

	/**
	 * Single shared instance, created on the first getInstance call and kept for the life of the
	 * process.
	 */
	private static OGSdkThran mThranSDK;

	public static OGSdkThran getInstance() {
		if (mThranSDK == null) {
			mThranSDK = new OGSdkThran();
		}
		return mThranSDK;
	}

	/**
	 * Shown when initSDK is called off the main thread; the dialog can be cancelled, and its
	 * positive button gets a listener built from this instance and the activity.
	 */
	private void initDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setCancelable(true)
				.setMessage("请在主线程初始化ThranSDK.......")
				.setPositiveButton("确定",
						new ExitClickListener(OGSdkThran.this, activity)).show();
	}

	/**
	 * Returns true only if the asset was read and every entry was applied without an exception;
	 * false if the read gave null or anything threw.
	 */
	public static boolean loadModle() {
		boolean b = true;
		OGSdkPub.writeFileLog(1, "[loadModle]...");
		try {
			InputStream is = mApp.getAssets().open("pro");
			String str = OGSdkPub.readStream(is);
			// An empty string also fails, at substring(0, 1), and the catch turns that into false.
			if (str != null) {
				String ini = null;
				// 首字符为"0"时其余内容为明文，否则需先解密
				if (str.substring(0, 1).compareTo("0") != 0) {
					ini = OGSdkPub.decryptWithDefaultKey(str.substring(1));
				} else {
					ini = str.substring(1);
				}
				OGSdkPub.writeFileLog(1, "[loadModle]ini=" + ini);

				JSONObject json = new JSONObject(ini);
				JSONArray jar = json.getJSONArray("modle");
				int count = jar.length();
				if (count > 0) {
					for (int i = 0; i < jar.length(); i++) {
						// Entries named unipay, sendsms or ydmm_u are skipped entirely: no
						// mTypeConfig entry, no URL or flag, no SDK init.
						if (!jar.getJSONObject(i).getString("name").equals("unipay")
								&& !jar.getJSONObject(i).getString("name")
										.equals("sendsms")&&!jar.getJSONObject(i).getString("name")
										.equals("ydmm_u")) {
							// Every entry must carry "name" and "package", or getString throws and
							// the rest of the list is dropped. A repeated name overwrites the
							// earlier package.
							mTypeConfig.put(jar.getJSONObject(i).getString("name"), jar.getJSONObject(i).getString("package"));
							if(jar.getJSONObject(i).getString("name").equals("chargeUrl"))
								OGSdkConstant.chargeUrl = jar.getJSONObject(i).getString("chargeUrl");
							if(jar.getJSONObject(i).getString("name").equals("orderUrl"))
								OGSdkConstant.orderUrl = jar.getJSONObject(i).getString("orderUrl");
							if(jar.getJSONObject(i).getString("name").equals("changePasswordUrl"))
								OGSdkConstant.changePasswordUrl = jar.getJSONObject(i).getString("changePasswordUrl");
							// This entry must also carry "unbindingUrl"; if it is absent the
							// JSONException ends the loop, and the static values set by earlier
							// entries stay in place.
							if(jar.getJSONObject(i).getString("name").equals("bindingUrl")){
								OGSdkConstant.bindingUrl = jar.getJSONObject(i).getString("bindingUrl");
								OGSdkConstant.unbindingUrl = jar.getJSONObject(i).getString("unbindingUrl");
								OGSdkPub.logWithClass(2, "sdklog", OGSdkThran.class, " OGSdkConstant.UNBINDINGURL = " + OGSdkConstant.unbindingUrl);
							}	
							if(jar.getJSONObject(i).getString("name").equals("payListUrl")) {
								OGSdkConstant.payListUrl = jar.getJSONObject(i).getString("payListUrl");
							}
							if(jar.getJSONObject(i).getString("name").equals("getShopListUrl")) {
								OGSdkConstant.shopListUrl = jar.getJSONObject(i).getString("getShopListUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("getPayTypeLisUrl")) {
								OGSdkConstant.payTypeListUrl = jar.getJSONObject(i).getString("getPayTypeLisUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("serverInfoUrl")) {
								// The same entry must also give "serverInfo_Url", read into
								// serverInfoUrlAlt.
								OGSdkConstant.serverInfoUrl = jar.getJSONObject(i).getString("serverInfoUrl");
								OGSdkConstant.serverInfoUrlAlt = jar.getJSONObject(i)
										.getString("serverInfo_Url");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("displayNameUrl")) {
								OGSdkConstant.displayNameUrl = jar.getJSONObject(i).getString("displayNameUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("authBindUrl")) {
								// The authBindUrl entry is read for the keys "userBindUrl" and
								// "authUrl", not for a key named after the entry.
								OGSdkConstant.userBindUrl = jar.getJSONObject(i)
										.getString("userBindUrl");
								OGSdkConstant.authUrl = jar.getJSONObject(i)
										.getString("authUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("identfiyUrl")) {
								OGSdkConstant.identifyUrl = jar.getJSONObject(i).getString("identfiyUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("getProductListUrl")) {
								OGSdkConstant.productListUrl = jar.getJSONObject(i)
										.getString("getProductListUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("getFilterKeyUrl")) {
								OGSdkConstant.filterKeyUrl = jar.getJSONObject(i).getString("getFilterKeyUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("sendsms")) {
								OGSdkConstant.sendUrl = jar.getJSONObject(i).getString("sendUrl");
								OGSdkConstant.bubUrl = jar.getJSONObject(i).getString("bubUrl");
								OGSdkConstant.sendBubUrl = jar.getJSONObject(i).getString("sendBubUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("updateUrl")) {	
								// channelType, updateUrl and isDelUrl are required here, while the
								// two optString reads below keep the current value when their key
								// is absent.
								OGSdkConstant.channelType = jar.getJSONObject(i).getString("channelType");
								OGSdkConstant.updateUrl = jar.getJSONObject(i).getString("updateUrl");
								OGSdkConstant.isDelUrl = jar.getJSONObject(i).getString("isDelUrl");
								// the app's version query and its package, when the entry gives them
								OGSdkDownload.URL_UPDATE = jar.getJSONObject(i).optString("versionUrl", OGSdkDownload.URL_UPDATE);
								DownloadConfig.getInstance().setDefaultDownloadUrl(jar.getJSONObject(i).optString("downloadUrl",
										DownloadConfig.getInstance().getDefaultDownloadUrl()));
								// Stores the channel type in preferences, sets updateFlag, then
								// deletes whatever file sits at updateFilePath.
								SpUtils.getInstance(mApp).putString("channelType", OGSdkConstant.channelType);
								OGSdkConstant.updateFlag = true;
								FileUtils.deleteFile(OGSdkConstant.updateFilePath);
								
							}
							if (jar.getJSONObject(i).getString("name").equals("getui")) {
								// getBoolean needs "isopen" as a boolean or as the text "true" or
								// "false"; anything else throws and aborts the load.
								OGSdkConstant.getuiEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("upload")) {
								OGSdkConstant.uploadEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("mashang")) {
								OGSdkConstant.mashangEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("majiang")) {
								OGSdkConstant.majiangEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("tiantian")) {
								OGSdkConstant.tiantianEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("gdy")) {
								OGSdkConstant.gdyEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							// Only entries whose package starts with "com" get SDK handling, and
							// these must have a "pay" key.
							if (jar.getJSONObject(i).getString("package").startsWith("com")) {
								if (jar.getJSONObject(i).getString("pay").equals("yes")) {
									// With name "abc" and pay "yes" this appends "ABC|". Nothing
									// resets the string, so a second load appends the same names
									// again.
									OGSdkConstant.sdkPackageKeys += jar.getJSONObject(i).getString("name").toUpperCase() + "|";
								}
								// The factory may return null for a name it has no wrapper for;
								// otherwise the wrapper is initialized with the whole entry as
								// JSON text.
								ThranSdkBase runSdk = ThirdPartyFactory.getThirdInstance(mApp, jar.getJSONObject(i).getString("name"));
								if (runSdk != null) {
									runSdk.init(jar.get(i).toString());
								}
								
							}
							OGSdkPub.writeFileLog(1, "OGSdkConstant.sdkPackageKeys=============================" + OGSdkConstant.sdkPackageKeys);
						}
					}
				}
			}else
				b=false;
		} catch (Exception e) {
			// The logged message includes the exception; b becomes false, but mTypeConfig and
			// OGSdkConstant keep every value applied before the failure.
			OGSdkPub.writeFileLog(1, "[loadModle]err=" + e.toString());
			e.printStackTrace();
			b=false;
		}
		return b;
	}
	
	/** 只读取服务器信息地址. */
    public static boolean loadModle_server() {
        // Uses the same asset and the same first-character rule as loadModle, but sets only
        // serverInfoUrl and serverInfoUrlAlt. mTypeConfig, the other URLs and the SDK wrappers are
        // left untouched.
        boolean b = true;
        OGSdkPub.writeFileLog(1, "[loadModle_server]...");
        try {
            InputStream is = mApp.getAssets().open("pro");
            String str = OGSdkPub.readStream(is);
            if (str != null) {
                String ini = null;
                if (str.substring(0, 1).compareTo("0") != 0) {
                    ini = OGSdkPub.decryptWithDefaultKey(str.substring(1));
                } else {
                    ini = str.substring(1);
                }
                OGSdkPub.writeFileLog(1, "[loadModle_server]ini=" + ini);

                JSONObject json = new JSONObject(ini);
                JSONArray jar = json.getJSONArray("modle");
                int count = jar.length();
                if (count > 0) {
                	 for (int i = 0; i < jar.length(); i++) {
                           // Other entries need no keys beyond "name" here; a serverInfoUrl entry
                           // missing either URL key throws, and the method returns false.
                           if (jar.getJSONObject(i).getString("name").equals("serverInfoUrl")) {
                               OGSdkConstant.serverInfoUrl = jar.getJSONObject(i).getString("serverInfoUrl");
                               OGSdkConstant.serverInfoUrlAlt = jar.getJSONObject(i)
                                       .getString("serverInfo_Url");
                           }
                    }
				}
            } else
                b = false;
        } catch (Exception e) {
            OGSdkPub.writeFileLog(1,
                    "[loadModle_server]err=" + e.toString());
            e.printStackTrace();
            b = false;
        }
        return b;
    }
	
	/**
	 * Copies the default display's pixel height, pixel width and density into the public fields;
	 * it needs an activity that has a window manager.
	 */
	public void getScreenWH(Activity activity){
		dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		density = dm.density;
		screenWidth = dm.widthPixels;
	}

	/**
	 * A null Activity is only reported on stderr, and the method returns without touching mApp.
	 */
	public void initSDK(Activity mContext) {
		 if (mContext == null) {
		        System.err.println("[initSDK].mApp is null....");
		        return;
		    }
		// mApp is assigned only on this path, so a call from another thread leaves the loaders
		// without an Activity.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			mApp = mContext;
			InitSdkTask task = new InitSdkTask(this,mContext);
			// its background step keeps its thread (Looper.loop): off the serial executor, so the
			// app's other AsyncTasks still run
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			// A thread without a looper needs one before a dialog can be built there; Looper.loop
			// then blocks this thread until its looper quits.
			if (Looper.myLooper() == null) {
				Looper.prepare();
				initDialog(mContext);
				Looper.loop();
			}
			initDialog(mContext);
		}
	}
	
	/**
	 * Both checks are needed: the receiver can only be unregistered through the Activity stored by
	 * initSDK.
	 */
	public void onDestory() {
		if (mWifi != null && mApp != null) {
			mApp.unregisterReceiver(mWifi);
		}
	}
	/**
	 * Sets the shared OGSdkPub.debugMode flag for every caller.
	 */
	public void setWriteLog(boolean b){
		OGSdkPub.debugMode = b;
	}
}
