/*
 * Starts the SDK. onPreExecute, on the UI thread, reads the packaged "pro" asset and decrypts it
 * when its first character is not "0". It registers each listed module in OGSdkThran.mTypeConfig
 * and initialises the pay modules it names. doInBackground then gives the worker thread a Looper
 * and runs initSdk. initSdk sets the storage paths in OGSdkConstant, gathers app and device
 * identity, starts OGSDKService, and compares saved file times and versions to decide whether
 * cached SDK files must be deleted. When loadModle reported an update, it also checks for updates
 * and reloads pay plugins from the unzip folder.
 */
package dravovan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.util.Log;

import com.og.unite.common.OGSdkPub;
import com.og.unite.getui.OGSdkGeTui;
import com.og.unite.main.OGSDKService;
import com.og.unite.main.OGSdkThran;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

import java.io.File;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class InitSdkTask extends AsyncTask<Void, String, String[]> {
	private long startTime;
	private long endTime;
	private Activity activity;
	final OGSdkThran thran;
	public InitSdkTask(OGSdkThran td, Activity activity){
		thran = td;
		this.activity = activity;
		// Taken at construction, so the cost logged by logInitCost also counts any wait before the
		// task starts.
		startTime = System.currentTimeMillis();
	}
	@Override
	protected void onPreExecute() {
		ThranSdkBase tsb = null;
		// Cleared first so the name-to-package map is rebuilt only from the current asset.
		OGSdkThran.mTypeConfig.clear();
		try{
			InputStream is = activity.getAssets().open("pro");
			String ret = OGSdkPub.readStream(is);
			if (ret != null) {
				// The first character is a flag: "0" means the rest is plain JSON, and anything
				// else means the rest is decrypted with the default key. The flag is stripped
				// either way. An empty asset throws here, is caught below, and leaves mTypeConfig
				// empty.
				if (ret.substring(0,1).compareTo("0") != 0) {
					ret = ret.substring(1);
					ret = OGSdkPub.decryptWithDefaultKey(ret);
				} else {
					ret = ret.substring(1);
				}
				OGSdkPub.writeFileLog(1, "[loadModle]ini="+ret);
				JSONObject json = new JSONObject(ret);
				JSONArray modle = json.getJSONArray("modle");

				int len = modle.length();
				if (len > 0) {
					for (int i = 0; i < len; i++) {
						json = modle.getJSONObject(i);
						OGSdkThran.mTypeConfig.put(json.getString("name"), json.getString("package"));
						
						// A sendsms module must carry all three URL keys. getString throws on a
						// missing key, and the catch then skips every later module.
						if (json.getString("name").equals("sendsms")) {
							OGSdkConstant.sendUrl = json.getString("sendUrl");
							OGSdkConstant.bubUrl = json.getString("bubUrl");
							OGSdkConstant.sendBubUrl = json.getString("sendBubUrl");
						}
						if (json.getString("name").equals("unipay")  || json.getString("name").equals("sendsms") || json.getString("name").equals("ydmm_u")) {
							if (json.getString("pay").equals("yes")) {
								// Appends each paying module's upper-cased name followed by "|".
								// For example, unipay and ydmm_u with pay "yes" append
								// "UNIPAY|YDMM_U|" to whatever the constant already held.
								OGSdkConstant.sdkPackageKeys += modle.getJSONObject(i).getString("name").toUpperCase()+"|";
							}
							tsb = ThirdPartyFactory.getThirdInstance(activity, json.getString("name"));
							if(tsb != null){
								// The whole module object is passed as JSON text, so each pay
								// module reads its own settings.
								tsb.init(modle.get(i).toString());
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		OGSdkPub.logWithClass(Log.VERBOSE, "zyg", OGSdkThran.class, "InitSdkTask-->onPreExecute");
	}

	@Override
	protected String[] doInBackground(Void... params) {
		// Lets code run by initSdk create handlers on this worker thread. Looper.loop then runs
		// their messages on the same thread.
		Looper.prepare();  
		initSdk();
		Looper.loop();
		OGSdkPub.logWithClass(Log.VERBOSE, "zyg", OGSdkThran.class, "InitSdkTask-->doInBackground  inited = "+DownloadConfig.getInstance().isMustUpdate());
		return null;
	}

	@Override
	protected void onPostExecute(String[] result) {
		logInitCost(result);
	}
	
	protected void logInitCost(String[] result){
		endTime = System.currentTimeMillis();
		OGSdkPub.logWithClass(Log.VERBOSE, "zyg", OGSdkThran.class, "InitSdkTask--> cost time = " + (float)(endTime - startTime)/1000+"s");
	}
	public boolean initSdk() {
		boolean update = false;
		try{
			// Once a mandatory update has been recorded, the method returns true at once, skipping
			// everything else, including the SqliteUtils setup.
			if (DownloadConfig.getInstance().isMustUpdate()) {

				return true;
			}
			
			// thranSdkDir and updateFilePath are set before loadModle is called; the unzip and
			// database paths are set only after it.
			OGSdkConstant.thranSdkDir = OGSdkThran.mApp.getFilesDir().getParentFile().getAbsoluteFile()+File.separator+"ThranSdk";
			// the update's download folder, in the app's storage (loadModle clears it)
			OGSdkConstant.updateFilePath = OGSdkConstant.thranSdkDir + File.separator + "download";
			update = OGSdkThran.loadModle();

			OGSdkConstant.unzipDir = OGSdkConstant.thranSdkDir+ File.separator + "unzip";
			OGSdkConstant.thranSdkUpPath = OGSdkThran.mApp.getFilesDir().getParentFile()+
					File.separator+"databases"+File.separator+"ThranSDKUP";
			// the update records' database and its journal, which a dropped update deletes
			OGSdkConstant.UPDATE_DATA_FILE = OGSdkConstant.thranSdkUpPath;
			OGSdkConstant.UPDATE_TEMP_FILE = OGSdkConstant.thranSdkUpPath + "-journal";
			OGSdkConstant.thranSdkDbPath = OGSdkThran.mApp.getFilesDir().getParentFile()+
					File.separator+"databases"+File.separator+"ThranSDK.db";

			if (OGSdkPub.getPref("mac")!=null && !OGSdkPub.getPref("mac").equals("")
					) {
				OGSdkConstant.mac = OGSdkPub.getPref("mac");
			}
			SpUtils sp = SpUtils.getInstance(OGSdkThran.mApp);
			String path;
			path = OGSdkConstant.unzipDir;
			if (new File(path).exists()) {
				new File(path).mkdirs();
				OGSdkPub.writeFileLog(1,"创建unzip");
			}

			// Returning here leaves the method with loadModle's result. The service start, the
			// file checks and the SqliteUtils setup after the try block are all skipped.
			if (OGSdkThran.mApp.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED){
				OGSdkPub.writeFileLog(1, "[initSDK].ACCESS_NETWORK_STATE is forbidden.");
				return update;
			}
			if (DownloadConfig.getInstance().getTitle() == null) {
				OGSdkPub.writeFileLog(1, "[initSDK]...没有唯一标识");
				if (OGSdkThran.mApp.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED
						&& OGSdkThran.mApp.checkCallingOrSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
					
				}
				// Runs only when no identifier is stored yet. A non-null id is saved as the title,
				// and the receiver in thran.mWifi, if any, is then unregistered.
				String id = OGSdkPub.getUniqueID(3);
				if (id != null) {
					
					DownloadConfig.getInstance().setTitle(id);
					if (thran.mWifi != null) {
						OGSdkThran.mApp.unregisterReceiver(thran.mWifi);
					}
					OGSdkPub.writeFileLog(1, "[initSDK]...获取到唯一标识");
				}
			}
			OGSdkPub.getAppId(OGSdkThran.mApp);
			if (OGSdkPub.readMetaData("THRAN_APPKEY") != null) {
				DownloadConfig.getInstance().setApkName(OGSdkPub.readMetaData("THRAN_APPKEY"));
			}
			OGSdkPub.getChannel(OGSdkThran.mApp);
			thran.update = new Intent(OGSdkThran.mApp, OGSDKService.class);
			OGSdkThran.mApp.startService(thran.update);
			
			// When the ThranSDKUP database is absent, cached SDK files are wiped if ThranSDK.db
			// exists or the SDK folder holds more than one entry. sdkVersion is then stored as
			// 3.0.5.
			if (!new File(OGSdkConstant.thranSdkUpPath).exists()) {
				if(new File(OGSdkConstant.thranSdkDbPath).exists()){
				    FileUtils.clearCache();
				    FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
				}
				if(new File(OGSdkConstant.thranSdkDir).exists()){
					if(new File(OGSdkConstant.thranSdkDir).listFiles().length >1){
						FileUtils.clearCache();
						FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
					}
				}
					sp.putString("sdkVersion", "3.0.5");
					OGSdkPub.writeFileLog(1, "初始化..创建xml.........");
				
			} else {
				// Otherwise the saved times are compared with the current ones for the SDK folder,
				// ThranSDKUP, the unzip folder and unzip/payconfig.txt. Any mismatch deletes both
				// the SDK folder and ThranSDKUP. A null saved time skips that check.
				OGSdkConstant.channelType = sp.getString("channelType");
				OGSdkConstant.downUrl = sp.getString("downUrl");
				sp.getString("unFileName");
				String lastSdkVersion = sp.getString("lastSdkVersion");
				sp.getString("payList");
				String ThranSdkTime = sp.getString("ThranSdk");
				String unZipTime = sp.getString("unzip");
				String payConfigTime = sp.getString("payconfig.txt");
				
				String ThranSDKUPTime = sp.getString("ThranSDKUP");
				//ThranSDK对比
				if (ThranSdkTime != null && !String.valueOf(FileUtils.getFileTime(OGSdkConstant.thranSdkDir)).equals(ThranSdkTime)) {
					OGSdkPub.writeFileLog(1, "ThranSDK update detection is ThranSDK file..."+"ThranSdk:"+ThranSdkTime+"--time:"+FileUtils.getFileTime(OGSdkConstant.thranSdkDir));
					FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
					FileUtils.deleteFile(new File(OGSdkConstant.thranSdkUpPath));
			            
					}
				//ThranSDKUP对比
				if (new File(OGSdkConstant.thranSdkUpPath).exists()) {
					if (ThranSDKUPTime != null && !FileUtils.getFileTime(OGSdkConstant.thranSdkUpPath).equals(ThranSDKUPTime)) {

						OGSdkPub.writeFileLog(1, "ThranSDK update detection is ThranSDKUP..."
								+"ThranSDKUP:"+ThranSDKUPTime+"--time:"+FileUtils.getFileTime(OGSdkConstant.thranSdkUpPath));
						FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
						FileUtils.deleteFile(new File(OGSdkConstant.thranSdkUpPath));
				        }
				}
				//unzip对比
				if (new File(OGSdkConstant.unzipDir).exists()) {
					if (unZipTime != null) {
						if (!unZipTime.equals(FileUtils.getFileTime(OGSdkConstant.unzipDir))) {
							FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
							FileUtils.deleteFile(new File(OGSdkConstant.thranSdkUpPath));
							OGSdkPub.writeFileLog(1, "ThranSDK update detection is unzip...");
					        }
					}
				}
				//payconfig.txt对比
				path = OGSdkConstant.unzipDir + File.separator + "payconfig.txt";
				if (new File(path).exists()) {
					if (payConfigTime != null) {
						if (!payConfigTime.equals(FileUtils.getFileTime(path))) {
							FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
							FileUtils.deleteFile(new File(OGSdkConstant.thranSdkUpPath));
							OGSdkPub.writeFileLog(1, "ThranSDK update detection is payconfig");
					        }
					}
				}
				//SDKversion 对比
				String savedSdkVersion = FileUtils.getSdkVersion(OGSdkThran.mApp);
				String localSdkVersion = UpdateManager.formatVersion("3.0.5");
				if(!savedSdkVersion.equals(localSdkVersion)){
					if (FileUtils.compareVersion(localSdkVersion, lastSdkVersion)) {
						OGSdkPub.writeFileLog(1, "ThranSDK update detection is sdkversion...");
						 FileUtils.clearCache();
					    FileUtils.deleteFile(new File(OGSdkConstant.thranSdkDir));
					    FileUtils.deleteFile(new File(OGSdkThran.mApp.getFilesDir().getParentFile()
								+ File.separator + "databases"
								+ File.separator + "ThranSDKUP"));
					}
				}
			}
			
			Log.v("getVersion => ", "3.0.5");
			// Stores loadModle's result, so a later initSdk call returns at the top when it is
			// true.
			DownloadConfig.getInstance().setMustUpdate(update);
			OGSdkPub.writeFileLog(1, "[initSDK]..." + DownloadConfig.getInstance().isMustUpdate());
			// Both update steps need loadModle's result and OGSdkConstant.updateFlag. Each step
			// has its own try, so a failed update check does not stop the plugin reload.
			if(update && OGSdkConstant.updateFlag){
				OGSdkPub.writeFileLog(1, "初始化成功，进行更新查询.............");
	        	try{
					UpdateManager.getInstance().checkUpdate(OGSdkThran.mApp);
	        	}catch(Exception e){
	        		e.printStackTrace();
	        	}
	        }
	        if(update && OGSdkConstant.updateFlag){
	        	OGSdkPub.writeFileLog(1, "初始化成功，进行支付方式二次加载.............");
		        try {
		        	String unzip = OGSdkConstant.unzipDir;
		            FileUtils.copyFiles(new File(OGSdkConstant.thranSdkDir), new File(unzip).toString());
		            PayPluginLoader.reloadPlugins(unzip);
				} catch (Exception e) {
					e.printStackTrace();
				}
		        // After the reload, the times of payconfig.txt, the unzip folder and the SDK
		        // folder are saved. These give the comparisons above their baseline on the next
		        // start.
		        FileUtils.prepareDir(OGSdkConstant.unzipDir);
		        FileUtils.saveFileTime(OGSdkConstant.unzipDir+File.separator+"payconfig.txt");
		        FileUtils.saveFileTime(OGSdkConstant.unzipDir);
				FileUtils.saveFileTime(OGSdkConstant.thranSdkDir);
			}
			
			if (OGSdkConstant.getuiEnabled) {
				OGSdkGeTui.getInstance().OGSdkGeTuiInit(OGSdkThran.mApp);
			}
			
			thran.getScreenWH(OGSdkThran.mApp);
			// ServerInfoCallback only logs the reply.
			OGSdkServerInfoCenter.getInstanceSdk().getServerInfo(OGSdkThran.mApp, "sdk_client", new ServerInfoCallback(this));
		} catch (Exception e) {
			
		}
		// Reached even when the try block throws, so the database is set up unless an earlier
		// return already left the method.
		SqliteUtils.setContext(OGSdkThran.mApp.getApplicationContext());
		SqliteUtils.initDb();
		return update;
	}
}
