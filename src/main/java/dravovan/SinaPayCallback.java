/*
 * Reports a Sina payment result to the charge control handler of the runnable's third activity as
 * a what 1004 message, with resultcode 3 on error and 0 on success.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.sina.mgp.sdk.api.listener.PayV2Listener;

class SinaPayCallback implements PayV2Listener {

    final SinaPayRunnable runner;
    SinaPayCallback(SinaPayRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void onPayError(int code, String message) {
        // Unlike the other payment callbacks here, neither message carries an orderid; the code
        // and message from the SDK are only written to the log.
        Message localMessage = new Message();
        OGSdkPub.writeFileLog(1, "SINASDKThird sinasdkPay onPayError..." + code + "--"
        + message);
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 3);
        OGSdkChargeControl.getInstance(runner.third.activity).handler
                .sendMessage(localMessage);
    }

    @Override
    public void onPaySucess(String key) {
        Message localMessage = new Message();
        OGSdkPub.writeFileLog(1, "SINASDKThird sinasdkPay onPaySucess..." + key);
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 0);
        OGSdkChargeControl.getInstance(runner.third.activity).handler
                .sendMessage(localMessage);
    }

}
