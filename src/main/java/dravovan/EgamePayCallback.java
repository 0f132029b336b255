/*
 * Turns the three outcomes of an Egame payment into one kind of message for the charge control
 * handler. Each callback builds a Message with what 1004, a resultcode (0 success, 3 failure, 24
 * cancel) and the order id from the runnable's third object, sends it, then writes the outcome to
 * the file log.
 */
package dravovan;

import android.os.Message;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.Map;

class EgamePayCallback implements EgamePayListener {

    /**
     * The runnable that started the payment; its third object supplies both the order id and the
     * activity used to find the charge control handler.
     */
    final EgamePayRunnable runner;
    EgamePayCallback(EgamePayRunnable runner) {
        this.runner = runner;
    }

    @Override
    public void payCancel(Map arg0) {
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 24);//取消购买
        localMessage.getData().putString("orderid", runner.third.myStatement);
        OGSdkChargeControl.getInstance(runner.third.thisActivity).handler.sendMessage(localMessage);
        OGSdkPub.writeFileLog(1, "EGAME ======================= cancel " + Thread.currentThread());
    }

    @Override
    public void payFailed(Map arg0, int paramInt) {
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 3);// 表示支付失败
        localMessage.getData().putString("orderid", runner.third.myStatement);
        OGSdkChargeControl.getInstance(runner.third.thisActivity).handler.sendMessage(localMessage);
        // paramInt only reaches the log line; the message always carries 3 for a failure, whatever
        // code the SDK reported.
        OGSdkPub.writeFileLog(1, "EGAME ======================= failed id:" + paramInt);
    }

    @Override
    public void paySuccess(Map arg0) {
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode",0);// 购买成功
        localMessage.getData().putString("orderid", runner.third.myStatement);
        OGSdkChargeControl.getInstance(runner.third.thisActivity).handler.sendMessage(localMessage);
        OGSdkPub.writeFileLog(1, "EGAME ======================= success ");
    }

}
