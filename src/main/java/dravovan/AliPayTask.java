/*
 * Starts a payment through the secure-pay helper for an AliPayThird charge. If the helper finds
 * the service usable, the order string goes to a new MobileSecurePayer along with the third's
 * handler and activity. If it does not, a failure message goes to the charge control handler and
 * no payment is attempted.
 */
package dravovan;

import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.AliPayThird;
import com.og.unite.common.OGSdkPub;
import com.lorlarel.alipay.MobileSecurePayHelper;
import com.lorlarel.alipay.MobileSecurePayer;

public class AliPayTask implements Runnable {
    final AliPayThird third;
    private final String payInfo;

    public AliPayTask(AliPayThird third, String payInfo) {
        this.third = third;
        this.payInfo = payInfo;
    }

    public void run() {
        OGSdkPub.writeFileLog(1, "onBuyAliapy msg == " + this.payInfo);
        MobileSecurePayHelper helper = new MobileSecurePayHelper(AliPayThird.getActivity(third));
        if (helper.detectMobile_sp()) {
            MobileSecurePayer payer = new MobileSecurePayer();
            // bRet is only logged here, and the third's handler and code 1 are handed to the payer
            // as given.
            boolean bRet = payer.pay(this.payInfo, AliPayThird.getHandler(third), 1, AliPayThird.getActivity(third));
            OGSdkPub.writeFileLog(1, "bRet === " + bRet);
        } else {
            Message message = new Message();
            message.what = 1004;
            // The fallback message has what 1004 and result code 26 stored under resultcode in its
            // data bundle.
            message.getData().putInt("resultcode", 26);
            OGSdkChargeControl.getInstance(AliPayThird.getActivity(third)).handler.sendMessage(message);
        }
    }
}
