/*
 * Loads the "send_url" setting from server info and logs sendUrlKey with the loaded sendBackupUrl
 * on the UI thread. It then has the SendSMSThird singleton send a POST request to that address.
 */
package dravovan;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

public class SendSmsUrlRunnable implements Runnable {

    final SendSMSThird third;

    public SendSmsUrlRunnable(SendSMSThird third) {
        this.third = third;
    }

    @Override
    public void run() {
        // readUrl must run first so OGSdkConstant.sendBackupUrl holds the loaded value before the post.
        OGSdkServerInfoCenter.getInstanceSdk()
                .readUrl("send_url");
        OGSdkPub.showLogOnUiThread(OGSdkConstant.sendUrlKey, OGSdkConstant.sendBackupUrl);
        SendSMSThird.getInstance().sendPostRequest(OGSdkConstant.sendBackupUrl);
    }

}
