/*
 * Background service with two jobs. On creation, if OGSdkConstant.uploadEnabled is set and
 * OGSdkThran.mApp exists, it calls AMAgent.onResume with that activity. onStartCommand reads the
 * int extra "serviceID". The value 1 starts downloadUpdate, which runs an UpdateDownloader on a
 * new thread. Binding is unsupported, since onBind returns null.
 */
package com.og.unite.main;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.og.thran.AMAgent;
import com.og.unite.common.OGSdkPub;

import java.io.File;

import dravovan.OGSdkConstant;
import dravovan.UpdateDownloader;
import dravovan.UpdateManager;

public class OGSDKService extends Service {

	@Override
	public void onCreate() {
		super.onCreate();
		if (OGSdkConstant.uploadEnabled) {
			if (OGSdkThran.mApp != null) {
				OGSdkPub.writeFileLog(1, "OGSDKService OGSdkThran.mApp...."
						+ OGSdkThran.mApp);
				AMAgent.onResume(OGSdkThran.mApp);
			}
			OGSdkPub.writeFileLog(1, "OGSDKService is Create....");
		}
	}

	@Override
	public void onDestroy() {
		OGSdkPub.writeFileLog(1, "OGSDKService is onDestroy....");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null)
				switch (bundle.getInt("serviceID")) {
				case 1: // 进行更新文件的下载
					downloadUpdate();
					break;

				default:
					break;
				}

		}

		return super.onStartCommand(intent, flags, startId);
	}

	// 进行更新文件的下载
	public void downloadUpdate() {
		OGSdkPub.writeFileLog(1, "进行更新文件的下载.............");
		// Downloads UpdateManager.downloadUrl into OGSdkConstant.updateFilePath, using
		// OGSdkThran.mApp as context.
		UpdateDownloader downloader1 = new UpdateDownloader( OGSdkThran.mApp,
				UpdateManager.downloadUrl,
				new File(OGSdkConstant.updateFilePath));
		// Runs off the main thread, where service callbacks execute.
		Thread t1 = new Thread(downloader1);
		t1.start();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

}
