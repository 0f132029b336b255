/*
 * Loads the sendBub URL from server info, shows its key and value in a UI-thread log, then has
 * SendSMSThird request that URL for this third object with the number 9002. BubUrlRunnable follows
 * the same steps with the bub URL and 9001.
 */
package dravovan;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

public class SendBubUrlRunnable implements Runnable {

    final SendSMSThird third;

    public SendBubUrlRunnable(SendSMSThird third) {
        this.third = third;
    }

    @Override
    public void run() {
        // Runs before the request so OGSdkConstant.sendBubUrl is loaded when it is used.
        OGSdkServerInfoCenter.getInstanceSdk()
                .readUrl("sendBub_url");
        OGSdkPub.showLogOnUiThread(OGSdkConstant.sendBubUrlKey, OGSdkConstant.sendBubUrl);
        SendSMSThird.requestUrlWith(third, OGSdkConstant.sendBubUrl, 9002);
    }

}
