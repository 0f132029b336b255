/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: only the members the code calls. No Alipay client is installed
 * (detectMobile_sp answers false) and none is fetched: there is no update to find or download.
 */
package com.lorlarel.alipay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class MobileSecurePayHelper {
	public Context mContext;
	public Handler mHandler = new Handler(Looper.getMainLooper());

	public MobileSecurePayHelper(Context context) {
		mContext = context;
	}

	public boolean detectMobile_sp() {
		return false;
	}

	public static PackageInfo getApkInfo(Context context, String apkPath) {
		return context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
	}

	public String checkNewUpdate(PackageInfo packageInfo) {
		return null;
	}

	public boolean retrieveApkFromNet(Context context, String url, String apkPath) {
		return false;
	}

	public void closeProgress() {
	}

	public void showInstallConfirmDialog(Context context, String apkPath) {
	}
}
