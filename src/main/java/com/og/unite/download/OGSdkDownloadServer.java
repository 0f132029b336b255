/*
 * Android service that obtains the update APK named after the configured version name. On each
 * start it looks for an earlier copy, on external storage when the SD card is mounted or else
 * through OGSdkPub.createExecutableFile. A copy with a higher version code is installed and the
 * service stops; any other copy is deleted. Otherwise it starts a DownloadThread, and the static
 * accessors give the download helpers this service's private fields.
 */
package com.og.unite.download;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.og.unite.common.OGSdkPub;

import java.io.File;

import dravovan.DownloadConfig;
import dravovan.DownloadListener;
import dravovan.DownloadServerListener;
import dravovan.DownloadServiceHandler;
import dravovan.DownloadThread;

public class OGSdkDownloadServer extends Service {
	private final int msgUpdate = 1, msgFailed = 2;

	private String downloadUrl = null;
	private NotificationManager notificationManager = null;
	private File apkFile = null;
	/**
	 * The file path is the external storage path plus downloadDir plus version name and suffix:
	 * version name "11" gives ".../lorlarel/sdk/download/11.apk".
	 */
	private String downloadDir = "/lorlarel/sdk/download", apkSuffix = ".apk";
	private Handler handler = new DownloadServiceHandler(this);
	private DownloadListener downloadListener = new DownloadServerListener(this);

	/**
	 * Static, so it outlives the service: set to 1 on the SD card path, to 2 only when an existing
	 * non-SD copy is found, and otherwise left as before.
	 */
	public static int downloadMode;

	// 供下载辅助类访问的字段
	public static File getApkFile(OGSdkDownloadServer server) {
		return server.apkFile;
	}

	public static void setApkFile(OGSdkDownloadServer server, File apkFile) {
		server.apkFile = apkFile;
	}

	public static NotificationManager getNotificationManager(OGSdkDownloadServer server) {
		return server.notificationManager;
	}

	public static Handler getHandler(OGSdkDownloadServer server) {
		return server.handler;
	}

	public static String getDownloadDir(OGSdkDownloadServer server) {
		return server.downloadDir;
	}

	public static String getApkSuffix(OGSdkDownloadServer server) {
		return server.apkSuffix;
	}

	public static String getDownloadUrl(OGSdkDownloadServer server) {
		return server.downloadUrl;
	}

	public static DownloadListener getDownloadListener(OGSdkDownloadServer server) {
		return server.downloadListener;
	}

	/**
	 * Returns 1 when the archive's versionCode exceeds DownloadConfig's, 2 when it is equal or
	 * lower, and 0 when the file cannot be parsed or throws; configured 5 with archive 6 gives 1,
	 * archive 5 gives 2.
	 */
	public int checkApkFile(String apkFilePath) {
		try {
			PackageManager pManager = getPackageManager();
			PackageInfo pInfo = pManager.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_ACTIVITIES);
			if (pInfo != null) {
				if (DownloadConfig.getInstance().getVersionCode() >= pInfo.versionCode) {
					return 2;
				} else {
					return 1;
				}
			}
		} catch (Exception e) {
			OGSdkPub.writeFileLog(1, "[checkApkFile].err = " + e.toString());
		}
		return 0;
	}

	public void installApk(File apkFile) {
		String type = "application/vnd.android.package-archive";
		Uri data = Uri.fromFile(apkFile);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// A service has no activity task of its own, so starting an activity from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(data, type);
		startActivity(intent);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		downloadUrl = intent.getStringExtra("downloadUrl");
		if (OGSdkPub.isSdCardMounted()) {
			downloadMode = 1;
			File directory = new File(Environment.getExternalStorageDirectory()
					.getPath() + downloadDir);
			if (directory.exists()) {
				File apkFile = new File(directory.getPath()
						+ "/"
						+ DownloadConfig.getInstance().getVersionName() + apkSuffix);
				if (apkFile.exists() && apkFile.isFile()) {//检查本地apk是否需要覆盖
					// Only a copy with a strictly higher version code is installed; an older,
					// equal or unreadable one is deleted and downloaded again.
					if (checkApkFile(apkFile.getPath()) != 1) {
						apkFile.delete();
					} else {
						installApk(apkFile);
						stopSelf();
						return OGSdkDownloadServer.super.onStartCommand(intent,
								flags, startId);
					}
				}
			}
		} else {
			File executableFile = OGSdkPub.createExecutableFile(DownloadConfig.getInstance().getVersionName()+apkSuffix);
			// With no target file, no download starts: the failure goes to the handler as a
			// message and the method returns early.
			if (null == executableFile) {
				Message msgF = handler.obtainMessage();
				msgF.what = (-1);
				handler.sendMessage(msgF);
				return OGSdkDownloadServer.super.onStartCommand(intent, flags,
						startId);
			}

			if (executableFile.exists() && executableFile.isFile()) {//检查本地apk是否需要覆盖
				downloadMode = 2;
				if (checkApkFile(executableFile.getPath()) != 1) {
					executableFile.delete();
				} else {
					installApk(executableFile);
					stopSelf();
					return OGSdkDownloadServer.super.onStartCommand(intent,
							flags, startId);
				}
			}

		}
		// Set only here, so the notification manager is still null on the early-return paths.
		notificationManager = (NotificationManager) getSystemService(android.app.Service.NOTIFICATION_SERVICE);
		new DownloadThread(this).start();
		return OGSdkDownloadServer.super.onStartCommand(intent, flags, startId);
	}
}
