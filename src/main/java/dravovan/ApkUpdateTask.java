/*
 * Runs on a worker thread to refresh a local APK. It reads the file's package info and asks the
 * helper for a newer download address, downloading over the same path if there is one. It then
 * posts message code 2 with the path, and InstallConfirmHandler turns that into an install prompt.
 */
package dravovan;

import android.content.pm.PackageInfo;
import android.os.Message;

import com.lorlarel.alipay.MobileSecurePayHelper;

public class ApkUpdateTask implements Runnable {
    final MobileSecurePayHelper helper;
    private final String apkPath;

    public ApkUpdateTask(MobileSecurePayHelper helper, String apkPath) {
        this.helper = helper;
        this.apkPath = apkPath;
    }

    public void run() {
        PackageInfo packageInfo = MobileSecurePayHelper.getApkInfo(this.helper.mContext, this.apkPath);
        String updateUrl = this.helper.checkNewUpdate(packageInfo);
        if (updateUrl != null) {
            this.helper.retrieveApkFromNet(this.helper.mContext, updateUrl, this.apkPath);
        }
        Message message = new Message();
        message.what = 2;
        message.obj = this.apkPath;
        this.helper.mHandler.sendMessage(message);
    }
}
