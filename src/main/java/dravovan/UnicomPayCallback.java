/*
 * Maps a Unicom mini SMS payment result onto the charge control handler. resultCode 0 sends a what
 * 1004 message with resultcode 0 and the order id from UnipayMiniThird.getStatement. Any other
 * code sends resultcode 3 and logs the code and description.
 */
package dravovan;

import android.os.Message;

import com.linktech.unicomminismspay.UnicomPayListener;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.UnipayMiniThird;
import com.og.unite.common.OGSdkPub;

public class UnicomPayCallback implements UnicomPayListener {

    final UnipayMiniThird third;

    public UnicomPayCallback(UnipayMiniThird third) {
        this.third = third;
    }

    @Override
    public void onPaymentResponse(int resultCode, String description) {
        if (resultCode == 0) {
            Message localMessage = new Message();
            localMessage.what = 1004;
            localMessage.getData().putInt("resultcode", 0);// 购买成功
            localMessage.getData().putString("orderid",
                    UnipayMiniThird.getStatement(third));
            OGSdkChargeControl.getInstance(UnipayMiniThird.getActivity(third)).handler
                    .sendMessage(localMessage);

            OGSdkPub.writeFileLog(1, "联通MINI支付成功：进入1001");
        } else {
            // The failure message carries no orderid, unlike the success branch, so the handler
            // receives only resultcode 3.
            Message localMessage = new Message();
            localMessage.what = 1004;
            localMessage.getData().putInt("resultcode", 3);// 购买失败
            OGSdkChargeControl.getInstance(UnipayMiniThird.getActivity(third)).handler
                    .sendMessage(localMessage);

            OGSdkPub.writeFileLog(1, "联通MINI支付成功过后“异常”，异常码:" + resultCode
                    + "--异常信息：" + description);
        }

    }

}
