/*
 * Asks a server whether an SDK update exists and asks it to delete update records. checkUpdate
 * starts two independent threads: one posts a signed delete request, the other posts an update
 * query. Each HttpPostTask is built with a request code, and onReceive routes the response by that
 * code: 10 goes to handleUpdateResponse and 11 to handleDeleteResult. A positive update response
 * stores the server's group index in SpUtils, clears the ThranSDKUP database directory and starts
 * OGSDKService with serviceID 1. The static URL, download and group fields hold values between
 * calls.
 */
package dravovan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSDKService;
import com.og.unite.main.OGSdkThran;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateManager implements ResultListener {

	/**
	 * Created on the first getInstance call; requests pass this object as listener, so each
	 * response returns to the instance that sent it.
	 */
	private static UpdateManager instance;
	/**
	 * Used as the SpUtils context in handleUpdateResponse; it is separate from the activity
	 * argument given to checkUpdate.
	 */
	public Activity activity;
	private Proxy proxy = null;
	private Executor executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	/**
	 * Form field names for queryUpdate, built on the first query and reused afterwards.
	 */
	private static List groupParams;
	private static String updateUrl=null;
	/**
	 * Set from ResultMsg on each update response.
	 */
	public static String downloadUrl;
	/**
	 * Set from CurrentGroupIndex on each update response; "0" skips the old-database check.
	 */
	public static String currentGroupIndex;

	/**
	 * 读取支付配置文件，取出其中以http开头的updateUrl。
	 *
	 * @param fileName
	 * @return 找到的updateUrl，没有则为null
	 */
	public static String readUpdateUrl(String fileName) {
		String result = null;
		File file = new File(fileName);
		if (!file.exists()) {
			System.err.println("changeUpURL is not exit!!");
			return result;
		}

		File jsonFile = new File(fileName);
		String temp = null;
		try {
			InputStream myinputStream = new FileInputStream(jsonFile);
			temp = OGSdkPub.readStream(myinputStream);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Uses the same prefix rule as the payment config loader: a leading "0" means plain text,
		// anything else means encrypted.
		if (temp.substring(0, 1).compareTo("0") != 0) {
			temp = OGSdkPub.decryptWithDefaultKey(temp.substring(1));

		} else {
			temp = temp.substring(1);
		}
		JSONObject json;
		try {
			json = new JSONObject(temp);

			JSONArray payArray = json.getJSONArray("pay");
			if (payArray.length() > 0) {
				for (int i = 0; i < payArray.length(); i++) {
					// Each entry must have an "updateUrl" key, otherwise the JSONException ends
					// the scan and null is returned. The first entry starting with "http" wins and
					// is also kept in the static field.
					if (payArray.getJSONObject(i).getString("updateUrl").startsWith("http")) {
						updateUrl = payArray.getJSONObject(i).getString("updateUrl");
						if (updateUrl != ""&& updateUrl != null) {
							OGSdkPub.writeFileLog(1,"遍历到updateUrl"+updateUrl);
							return updateUrl;
						}
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

	/**
	 * Strips the dots and keeps every other character: "3.0.5" gives "305" and "1.10.2" gives
	 * "1102".
	 */
	public static String formatVersion(String version) {
		String[] strs = version.split("\\.");
		StringBuilder sb = new StringBuilder();
		for (String s:strs){
			sb.append(s);
		}
		version=sb.toString();
		OGSdkPub.writeFileLog(1,"版本号："+version);
		return version;
	}

	/**
	 * 网络类型为0或2时不检查更新，否则启动删除通知与更新查询两个线程
	 * @param activity
	 *            调用更新的Activity
	 */
	public void checkUpdate(Activity activity) {
		int net =OGSdkPub.getNetworkType();
		OGSdkPub.writeFileLog(1,"net is:" + net);
		if(net == 2
				||net == 0){
			return;
		}
		// The two threads run concurrently with no order between them, each posting its own
		// request.
		new Thread(new ServerDeleteTask(this, activity)).start();
		new Thread(new UpdateQueryTask(this, activity)).start();
	}

	/**
	 * 向服务端发送删除更新数据的请求。
	 * @param activity
	 */
	public void requestServerDelete(Activity activity) {
		UpdateManager downloader = new UpdateManager();

		List<String> params = new ArrayList<String>();
		params.add("info");
		params.add("sign");

		String packageName = "";
		String APPID = OGSdkPub.readMetaData("THRAN_APPID");

		JSONObject jsonParams = new JSONObject();
		String version = "";
		StringBuilder sb = new StringBuilder();
		try {
			version = FileUtils.getAppVersion(activity);
			if(!version.equals(formatVersion("3.0.5"))){
				OGSdkPub.writeFileLog(1,"versionCode1："+version);
			}else{
				version = formatVersion("3.0.5");
				OGSdkPub.writeFileLog(1,"versionCode2："+version);
			}
			// For the "commod" channel the packageId is the channel name alone; in queryUpdate the
			// same channel sends "commod-APPID".
			if(OGSdkConstant.channelType.equals("commod")){
				packageName = OGSdkConstant.channelType;
				OGSdkPub.writeFileLog(1,"packageId："+packageName);
			}else{
				packageName = DownloadConfig.getInstance().getAppName()+"-"+OGSdkPub.readMetaData("THRAN_APPID");
				OGSdkPub.writeFileLog(1,"packageId2："+packageName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonParams.put("appId", APPID);
			jsonParams.put("packageId", packageName);
			jsonParams.put("versionCode", version);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		String tempSign = "";
		// The sign is the MD5 hex of APPID, packageId and version concatenated in that order plus
		// a fixed suffix, so the receiver must rebuild the same string.
		sb.append(APPID).append(packageName).append(version).append("SIGN_SALT_PLACEHOLDER");
		try {
			tempSign = OGSdkPub.md5Hex(sb.toString().getBytes("UTF-8"));
			OGSdkPub.writeFileLog(1,"delPost:appId:" + APPID + "--packageId" + packageName +  "--versionCode" + version + "--sign:" + tempSign);
		} catch (UnsupportedEncodingException e) {
			System.err.println("ThranSDK Update serverDelete --sign is error!");
			return;
		}
		try {
			List<String> delParams = new ArrayList<String>();
			// Values pair with the names in params by position: "info" gets the JSON and "sign"
			// gets the hash.
			delParams.add(jsonParams.toString());
			delParams.add(tempSign);
			// Request code 11 sends the reply to handleDeleteResult through onReceive.
			new HttpPostTask(this,11).postData(OGSdkThran.mApp,OGSdkConstant.isDelUrl,null,params,delParams,8000,8000);
		} catch (Exception e) {
			System.err.println("ThranSDK Update serverDelete is error!");
		}
	}

	/**
	 * A missing ResultCode, ResultMsg or CurrentGroupIndex throws; the catch logs it and nothing
	 * else changes. With no stored lastSdkVersion the comparison baseline is "305".
	 */
	public void handleUpdateResponse(String data){
		SpUtils sp = SpUtils.getInstance(activity);
		try {
			JSONObject json = new JSONObject(data);
			String lastSdkVersion = "";
			if(sp.getString("lastSdkVersion")!=null){
				lastSdkVersion = sp.getString("lastSdkVersion");
			}else{
				lastSdkVersion = formatVersion("3.0.5");
			}

			int rid = json.getInt("ResultCode");
			downloadUrl= json.getString("ResultMsg");
			currentGroupIndex= json.getString("CurrentGroupIndex");
			OGSdkPub.writeFileLog(1,"rid:"+rid+"--downUrl:"+downloadUrl+"--CurrentGroupIndex:"+currentGroupIndex);

			// This deletion depends only on the group index compared with the stored version, not
			// on the result code.
			if(!currentGroupIndex.equals("0")&&FileUtils.isVersionLower(lastSdkVersion,currentGroupIndex)){
				OGSdkPub.writeFileLog(1,"当前最新版本比未完成升级的版本高，所以删除旧的db文件.................");
				FileUtils.deleteOldDb();
			}

			if (rid == 1&& downloadUrl != null) {

				// The new group index is stored before the service starts, so the next response
				// compares against it.
				SpUtils.getInstance(activity).putString("lastSdkVersion", currentGroupIndex);
				// Resolves to the app data directory plus databases/ThranSDKUP, that is, next to
				// the files directory.
				String parentPath = OGSdkThran.mApp.getFilesDir().getParentFile().getAbsoluteFile()
						+ File.separator + "databases" + File.separator+ "ThranSDKUP";

				FileUtils.deleteDir(parentPath);
				OGSdkPub.writeFileLog(1,"更新查询的service.............");
				Intent service = new Intent(OGSdkThran.mApp, OGSDKService.class);
				Bundle bundle = new Bundle();
				bundle.putInt("serviceID", 1);
				service.putExtras(bundle);
				OGSdkThran.mApp.startService(service);
			} else if(rid == -3){
				OGSdkPub.writeFileLog(1,"不需要更新，以是最新版");
			} else if(rid == -2){
				OGSdkPub.writeFileLog(1, "程序异常");
			} else {
				OGSdkPub.writeFileLog(1, "参数错误，检查是否为空或则程序异常，请检查...");
			}
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1,"down()........数据异常");
			e.printStackTrace();
		}
	}

	/**
	 * 优先使用支付配置中的updateUrl，否则使用默认地址，向服务端查询更新。
	 * @param activity
	 * @throws Exception
	 */
	public void queryUpdate(Activity activity) throws Exception {
		OGSdkPub.writeFileLog(1,"网络状态符合要求，进入更新查询...");
		// Values pair with groupParams by position: groupId gets the channel or app name plus "-"
		// plus APPID, and groupIndex gets the app version.
		List<String> params = new ArrayList<String>();
		if (groupParams == null) {
			groupParams = new ArrayList<String>();
			groupParams.add("groupId");
			groupParams.add("groupIndex");
		}
		String version=FileUtils.getAppVersion(activity);
		if(!version.equals(formatVersion("3.0.5"))){
			OGSdkPub.writeFileLog(1,"groupIndex1："+version);
		}else{
			version=formatVersion("3.0.5");
			OGSdkPub.writeFileLog(1,"groupIndex2："+version);
		}
		if(OGSdkConstant.channelType.equals("commod")){
			String who = OGSdkConstant.channelType +"-"+OGSdkPub.readMetaData("THRAN_APPID");
			params.add(who);
			params.add(version);
			OGSdkPub.writeFileLog(1,"who："+who+"--version:"+version);
		}else{
			params.add(DownloadConfig.getInstance().getAppName()+"-"+OGSdkPub.readMetaData("THRAN_APPID"));
			params.add(version);
		}
		// Request code 10 sends the reply to handleUpdateResponse.
		HttpPostTask downloader = new HttpPostTask(this, 10);
		String payConfigPath = OGSdkConstant.unzipDir+File.separator+"payconfig.txt";
		String url = readUpdateUrl(payConfigPath);
		// A payconfig updateUrl takes precedence. A failure posting to it is rethrown as a new
		// Exception, while a failure on the default URL is only printed; the two calls also differ
		// in context and in their last two numeric arguments.
		if(url!=null&&!"".equals(url)){
			OGSdkPub.writeFileLog(1,"ThranSDK_update##更改后URL直接查询...");
			try {
				downloader.postData(OGSdkThran.mApp, url, null, groupParams, params, 8000, 8000);
			} catch (Exception e) {
				throw new Exception("ThranSDK_update##payConfig updateURL is error！！") ;
			}
		} else {
			OGSdkPub.writeFileLog(1,"ThranSDK_update##直接查询...");
			try {
				downloader.postData(activity, OGSdkConstant.updateUrl, null, groupParams, params, 10000, 10000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * 删除更新数据的相应信息
	 * @param data
	 */
	public void handleDeleteResult(String data){
		OGSdkPub.writeFileLog(1,"delete update data："+data);
		try {
			JSONObject json = new JSONObject(data);
			String result=json.getString("result");
			// Only the string "1" deletes the two update files; any other value, or a missing key,
			// leaves them in place.
			if(result.equals("1")){
				OGSdkPub.writeFileLog(1,"delete update data is 1");
				FileUtils.deleteFile(new File(OGSdkConstant.UPDATE_DATA_FILE));
				FileUtils.deleteFile(new File(OGSdkConstant.UPDATE_TEMP_FILE));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceive(int which, String data) {
		// Only codes 10 and 11, the ones this class uses when building requests, are handled; any
		// other code is ignored.
		switch (which) {
		case 10:
			try {
				handleUpdateResponse(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 11:
			try {
				handleDeleteResult(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	@Override
	public void onError(int which, int errorCode) {

	}

	@Override
	public void onTimeOut(int which) {

	}
}
