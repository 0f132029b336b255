/*
 * Fetches update info through UpdateClient and decides whether to download the apk again. If so,
 * it picks a storage location from the free space on the sd card and the phone. The actual
 * transfer and progress reporting go to the handler through UpdateClient.download.
 */
package com.mellario.pay;

import android.content.Context;
import android.os.Handler;

import java.io.File;

public class ApkUpdater {

	private static com.mellario.pay.Logger LOG = Logger.getLogger("[SkyPayDownloadApk]");

	public static void checkAndDownload(Context context, Handler handler, boolean bSkyPay) throws PayException {
		UpdateClient client = new UpdateClient(context);
		UpdateInfo info = client.checkUpdate(context);

		// A null result stops everything with code 1 before any file or space check.
		if (info == null) throw new PayException(1, "获取更新信息失败，请稍后再试！");

		boolean bDownload = true;
		try {
			// When bSkyPay is false, the apk is always downloaded; when it is true, a failed check
			// throws a PayException, the empty catch swallows it, and bDownload stays true.
			if (bSkyPay) {
				// an already downloaded apk that passes verification is reused
				DownloadUtil.verifyFile(PathUtil.getApkPath(context), info.getSize(), info.getMd5());
				bDownload = false;
			}

		} catch (PayException e) {
		}

		if (bDownload) downloadApk(context, info, handler);
	}

	private static void downloadApk(Context context, UpdateInfo info, Handler handler) throws PayException {
		long phoneFree = DeviceUtil.getPhoneFreeSpace();
		long sdFree = DeviceUtil.getSdFreeSpace();

		String pathPhone = context.getFilesDir().getAbsolutePath() + File.separator;
		String pathSd = DeviceUtil.getSdCardPath() == null ? null : DeviceUtil.getSdCardPath() + "Android/data/com.mellario.pay.app/plugins/";

		// Code 2 is thrown only when the file fits in neither store; for example, size 50 MB with
		// 30 MB free on the sd card and 100 MB free on the phone passes and goes to phone storage.
		if (info.getSize() > sdFree && info.getSize() > phoneFree) throw new PayException(2, String.format("空间不足，需要空间：%d, 当前手机可用空间:%d, sd卡可用空间：%d，请清理空间再试！", info.getSize(), phoneFree, sdFree));

		// prefer the sd card; fall back to private phone storage
		String path = info.getSize() > sdFree ? pathPhone : pathSd;
		// Uses the same test as path, so a phone-storage path is always written as private.
		boolean bPrivate = info.getSize() > sdFree ? true : false;

		UpdateClient client = new UpdateClient(context);
		String name = AppInfo.getAppName() + "_v" + info.getVersion() + ".apk";
		client.download(context, info.getStream(), path, bPrivate, name, info.getSize(), info.getMd5(), handler);
	}
}
