/*
 * Handles message code 2 posted by ApkUpdateTask: closes the helper's progress display and shows
 * the install confirmation for the APK path carried in obj.
 */
package dravovan;

import android.os.Handler;
import android.os.Message;

import com.lorlarel.alipay.MobileSecurePayHelper;

public class InstallConfirmHandler extends Handler {
    final MobileSecurePayHelper helper;

    public InstallConfirmHandler(MobileSecurePayHelper helper) {
        this.helper = helper;
    }

    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                case 2:
                    this.helper.closeProgress();
                    Object apkPath = message.obj;
                    this.helper.showInstallConfirmDialog(this.helper.mContext, (String) apkPath);
                    break;
                default:
                    break;
            }

            // Other codes go only to the base Handler. Any exception during handling is caught and
            // printed, not rethrown.
            super.handleMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
