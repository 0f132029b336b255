/*
 * Reports a Lenovo payment result to the charge control handler as a what 1004 message. The
 * message holds resultcode 0 on success or 3 otherwise, with the third object's myStatement as
 * orderid in both cases, and the outcome is also written to the file log.
 */
package dravovan;

import android.os.Message;

import com.lenovo.paysdk.IPayResultCallback;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.LenovoThird;
import com.og.unite.common.OGSdkPub;

public class LenovoPayCallback extends IPayResultCallback {

    final LenovoThird third;
    public LenovoPayCallback(LenovoThird third) {
        this.third = third;
    }

    @Override
    public void onPayResult(com.lenovo.paysdk.IPayResultCallback.ResultBean resultBean) {
        // A null resultBean counts as failure; the else branch checks for null again before
        // calling getDetailCode, so the log line cannot throw.
        if(resultBean!=null && resultBean.isSuccess()){
            Message localMessage = new Message();
            localMessage.what = 1004;
            localMessage.getData().putInt("resultcode",0);// 购买成功
            localMessage.getData().putString("orderid", third.myStatement);
            OGSdkChargeControl.getInstance(third.thisActivity).handler.sendMessage(localMessage);
            OGSdkPub.writeFileLog(1, "LenovoThird ======================= success ");
        }else{
            Message localMessage = new Message();
            localMessage.what = 1004;
            localMessage.getData().putInt("resultcode", 3);// 表示支付失败
            localMessage.getData().putString("orderid", third.myStatement);
            OGSdkChargeControl.getInstance(third.thisActivity).handler.sendMessage(localMessage);
            OGSdkPub.writeFileLog(1, "LenovoThird ======================= fail code： "
                    + (resultBean != null ? resultBean.getDetailCode() : "null"));
        }
    }

}
