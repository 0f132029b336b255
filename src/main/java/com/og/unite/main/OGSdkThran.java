package com.og.unite.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.og.unite.broadcast.OGSdkNetworkState;
import com.og.unite.common.OGSdkPub;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import dravovan.ExitClickListener;
import dravovan.FileUtils;
import dravovan.InitSdkTask;
import dravovan.SdkConstants;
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

	private static OGSdkThran mThranSDK;

	public static OGSdkThran getInstance() {
		if (mThranSDK == null) {
			mThranSDK = new OGSdkThran();
		}
		return mThranSDK;
	}

	private void initDialog(Activity activity) {
		new AlertDialog.Builder(activity)
				.setCancelable(true)
				.setMessage("请在主线程初始化ThranSDK.......")
				.setPositiveButton("确定",
						new ExitClickListener(OGSdkThran.this, activity)).show();
	}

	public static boolean loadModle() {
		boolean b = true;
		OGSdkPub.writeFileLog(1, "[loadModle]...");
		try {
			InputStream is = mApp.getAssets().open("pro");
			String str = OGSdkPub.readStream(is);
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
						if (!jar.getJSONObject(i).getString("name").equals("unipay")
								&& !jar.getJSONObject(i).getString("name")
										.equals("sendsms")&&!jar.getJSONObject(i).getString("name")
										.equals("ydmm_u")) {
							mTypeConfig.put(jar.getJSONObject(i).getString("name"), jar.getJSONObject(i).getString("package"));
							if(jar.getJSONObject(i).getString("name").equals("chargeUrl"))
								SdkConstants.chargeUrl = jar.getJSONObject(i).getString("chargeUrl");
							if(jar.getJSONObject(i).getString("name").equals("orderUrl"))
								SdkConstants.orderUrl = jar.getJSONObject(i).getString("orderUrl");
							if(jar.getJSONObject(i).getString("name").equals("changePasswordUrl"))
								SdkConstants.changePasswordUrl = jar.getJSONObject(i).getString("changePasswordUrl");
							if(jar.getJSONObject(i).getString("name").equals("bindingUrl")){
								SdkConstants.bindingUrl = jar.getJSONObject(i).getString("bindingUrl");
								SdkConstants.unbindingUrl = jar.getJSONObject(i).getString("unbindingUrl");
								OGSdkPub.logWithClass(2, "sdklog", OGSdkThran.class, " OGSdkConstant.UNBINDINGURL = " + SdkConstants.unbindingUrl);
							}	
							if(jar.getJSONObject(i).getString("name").equals("payListUrl")) {
								SdkConstants.payListUrl = jar.getJSONObject(i).getString("payListUrl");
							}
							if(jar.getJSONObject(i).getString("name").equals("getShopListUrl")) {
								SdkConstants.shopListUrl = jar.getJSONObject(i).getString("getShopListUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("getPayTypeLisUrl")) {
								SdkConstants.payTypeListUrl = jar.getJSONObject(i).getString("getPayTypeLisUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("serverInfoUrl")) {
								SdkConstants.serverInfoUrl = jar.getJSONObject(i).getString("serverInfoUrl");
								SdkConstants.serverInfoUrlAlt = jar.getJSONObject(i)
										.getString("serverInfo_Url");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("displayNameUrl")) {
								SdkConstants.displayNameUrl = jar.getJSONObject(i).getString("displayNameUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("authBindUrl")) {
								SdkConstants.userBindUrl = jar.getJSONObject(i)
										.getString("userBindUrl");
								SdkConstants.authUrl = jar.getJSONObject(i)
										.getString("authUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("identfiyUrl")) {
								SdkConstants.identifyUrl = jar.getJSONObject(i).getString("identfiyUrl");
							}
							if (jar.getJSONObject(i).getString("name")
									.equals("getProductListUrl")) {
								SdkConstants.productListUrl = jar.getJSONObject(i)
										.getString("getProductListUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("getFilterKeyUrl")) {
								SdkConstants.filterKeyUrl = jar.getJSONObject(i).getString("getFilterKeyUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("sendsms")) {
								SdkConstants.sendUrl = jar.getJSONObject(i).getString("sendUrl");
								SdkConstants.bubUrl = jar.getJSONObject(i).getString("bubUrl");
								SdkConstants.sendBubUrl = jar.getJSONObject(i).getString("sendBubUrl");
							}
							if (jar.getJSONObject(i).getString("name").equals("updateUrl")) {	
								SdkConstants.channelType = jar.getJSONObject(i).getString("channelType");
								SdkConstants.updateUrl = jar.getJSONObject(i).getString("updateUrl");
								SdkConstants.isDelUrl = jar.getJSONObject(i).getString("isDelUrl");
								SpUtils.getInstance(mApp).putString("channelType", SdkConstants.channelType);
								SdkConstants.updateFlag = true;
								FileUtils.deleteFile(SdkConstants.updateFilePath);
								
							}
							if (jar.getJSONObject(i).getString("name").equals("getui")) {
								SdkConstants.getuiEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("upload")) {
								SdkConstants.uploadEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("mashang")) {
								SdkConstants.mashangEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("majiang")) {
								SdkConstants.majiangEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("tiantian")) {
								SdkConstants.tiantianEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("name").equals("gdy")) {
								SdkConstants.gdyEnabled = jar.getJSONObject(i).getBoolean("isopen");
							}
							if (jar.getJSONObject(i).getString("package").startsWith("com")) {
								if (jar.getJSONObject(i).getString("pay").equals("yes")) {
									SdkConstants.sdkPackageKeys += jar.getJSONObject(i).getString("name").toUpperCase() + "|";
								}
								ThranSdkBase runSdk = ThirdPartyFactory.getThirdInstance(mApp, jar.getJSONObject(i).getString("name"));
								if (runSdk != null) {
									runSdk.init(jar.get(i).toString());
								}
								
							}
							OGSdkPub.writeFileLog(1, "OGSdkConstant.sdkPackageKeys=============================" + SdkConstants.sdkPackageKeys);
						}
					}
				}
			}else
				b=false;
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[loadModle]err=" + e.toString());
			e.printStackTrace();
			b=false;
		}
		return b;
	}
	
	/** 只读取服务器信息地址. */
    public static boolean loadModle_server() {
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
                           if (jar.getJSONObject(i).getString("name").equals("serverInfoUrl")) {
                               SdkConstants.serverInfoUrl = jar.getJSONObject(i).getString("serverInfoUrl");
                               SdkConstants.serverInfoUrlAlt = jar.getJSONObject(i)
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
	
	public void getScreenWH(Activity activity){
		dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenHeight = dm.heightPixels;
		density = dm.density;
		screenWidth = dm.widthPixels;
	}

	public void initSDK(Activity mContext) {
		 if (mContext == null) {
		        System.err.println("[initSDK].mApp is null....");
		        return;
		    }
		if (Thread.currentThread().getId() == 1) {
			mApp = mContext;
			InitSdkTask task = new InitSdkTask(this,mContext);
			task.execute();
		} else {
			if (Looper.myLooper() == null) {
				Looper.prepare();
				initDialog(mContext);
				Looper.loop();
			}
			initDialog(mContext);
		}
	}
	
	public void onDestory() {
		if (mWifi != null && mApp != null) {
			mApp.unregisterReceiver(mWifi);
		}
	}
	public void setWriteLog(boolean b){
		OGSdkPub.debugMode = b;
	}
}
