package dravovan;

import com.og.unite.charge.third.SendSMSThird;
import com.og.unite.common.OGSdkPub;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

/**
 * Requests bub_url after loading it; 9001 tags the response for the handler.
 */
public class BubUrlRunnable implements Runnable {

    final SendSMSThird third;

    public BubUrlRunnable(SendSMSThird third) {
        this.third = third;
    }

    @Override
    public void run() {
        // The config is read first so OGSdkConstant.bubUrl is loaded before the request uses it.
        OGSdkServerInfoCenter.getInstanceSdk()
                .readUrl("bub_url");
        OGSdkPub.showLogOnUiThread(OGSdkConstant.bubUrlKey, OGSdkConstant.bubUrl);
        SendSMSThird.requestUrlWith(third, OGSdkConstant.bubUrl, 9001);
    }
}
