/*
 * Asks a server for the latest version and, when it is newer, prompts the user to update.
 * getCurrerntVersion stores the caller's listener, then either reports code 1 at once or starts an
 * HTTP task with itself as the ResultListener. onReceive parses the reply and shows the prompt on
 * the UI thread for a newer verCode; other outcomes end in mCallback.onError.
 */
package com.og.unite.download;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import dravovan.DownloadConfig;
import dravovan.DownloadInstallCallback;
import dravovan.HttpPostTask;
import dravovan.ResultListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OGSdkDownload implements ResultListener {
	// the version query's address: the pro config's updateUrl entry may give another (versionUrl)
	public static String URL_UPDATE = "http://203.0.113.10:8081/thran_serv_tcp/usermsg";
	public static final int ERR_CODE_UNKONW = 0, ERR_CODE_NO_SPACE = 1,
			ERR_CODE_WRONG_SIZE = 2, ERR_CODE_UNSUPPORT = 3, ERR_CODE_NO_ACK = 4,
			ERR_CODE_NO = 5, ERR_CODE_FORCE = 6, ERR_CODE_TIMEOUT = 7;
	/**
	 * Last failure code set by onReceive, shared by all callers; it stays -1 until such a failure,
	 * and neither onError nor onTimeOut updates it.
	 */
	public static int mErrCode = -1;

	private static OGSdkDownload mDownload = null;

	public static OGSdkDownload getInstance() {
		if (mDownload == null) {
			mDownload = new OGSdkDownload();
		}
		return mDownload;
	}

	public OGSdkIUpdateListener mCallback;

	/**
	 * The listener hears onSuccess before the dialog appears; the DownloadInstallCallback carries
	 * forceUpdate into it.
	 */
	private void updateWnd(final boolean forceUpdate, String info) {
		mCallback.onSuccess();
		final DownloadInstallCallback downloadThread = new DownloadInstallCallback(
				this, forceUpdate);
		String curInfo = info;
		if (null == curInfo || curInfo.length() < 1) {
			curInfo = "有新版本可以更新。";
		}
		// 当网络类型为2G/3G时，提示用户正在使用2G/3G网络。
		if (OGSdkPub.getNetworkType() == 2
				|| OGSdkPub.getNetworkType() == 3) {
			curInfo += "（您正使用2G/3G网络）";
		}
		OGSdkPub.showAlert("版本更新", curInfo, downloadThread);
	}

	// 版本信息升级接口
	public void getCurrerntVersion(OGSdkIUpdateListener callback, long timeoutMillis) {
		// A null listener makes this a no-op, since every later path reports through mCallback.
		if (callback == null) {
			return;
		}
		mCallback = callback;
		if (!DownloadConfig.getInstance().isMustUpdate()) {
			callback.onError(1);
		} else {
			HttpPostTask task = new HttpPostTask(this,0);
			task.getData(OGSdkThran.mApp, URL_UPDATE, 4000, 3000);
		}
	}

	@Override
	public void onError(int id, int error) {
		mCallback.onError(ERR_CODE_UNKONW);
	}

	@Override
	public void onReceive(int id, String result) {
		if (null != result) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				int verCode = jsonObject.getInt("verCode");
				String updateInfo = jsonObject.getString("updateInfo");
				boolean forceUpdate = jsonObject.getBoolean("force");
				// The configured version name is read as an integer: verCode 12 against name "11"
				// shows the prompt, while 11 or lower reports ERR_CODE_NO.
				if (verCode > Integer.parseInt(DownloadConfig.getInstance().getVersionName())) {
					// the answer comes on the HTTP thread; the prompt shows on the main thread
					OGSdkThran.mApp.runOnUiThread(() -> updateWnd(forceUpdate, updateInfo));
				} else {
					mErrCode = ERR_CODE_NO;
					mCallback.onError(mErrCode);
				}
			} catch (JSONException e) {
				// 解析json出错
				OGSdkPub.writeFileLog(1, "[getCurrerntVersion].err = " + e.toString());
				mErrCode = ERR_CODE_UNKONW;
				mCallback.onError(mErrCode);
			}
		} else {
			// 没有获取到版本信息
			mErrCode = ERR_CODE_NO_ACK;
			mCallback.onError(mErrCode);
		}
	}

	@Override
	public void onTimeOut(int id) {
		mCallback.onError(ERR_CODE_TIMEOUT);
	}
}
