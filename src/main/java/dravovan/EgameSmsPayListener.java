/*
 * Handles Egame SMS payment outcomes like the plain Egame callback, but writes the log line before
 * sending. Every method builds a what 1004 message with resultcode 0, 3 or 24 and the order id
 * from the holder task's third object. It then sends that message to the charge control handler
 * found for that third's activity.
 */
package dravovan;

import android.os.Message;

import cn.egame.terminal.paysdk.EgamePayListener;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.Map;

class EgameSmsPayListener implements EgamePayListener {
    /**
     * The task that started the SMS payment; the listener reads only its third field.
     */
    final EgameSmsPayTask holder;

    EgameSmsPayListener(EgameSmsPayTask paramEgameSmsPayTask)
    {
        this.holder = paramEgameSmsPayTask;
    }

    public void payCancel(Map paramMap)
    {
        OGSdkPub.writeFileLog(1, "EGAME sms======================= cancel ");
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 24);//取消购买
        localMessage.getData().putString("orderid", this.holder.third.myStatement);
        OGSdkChargeControl.getInstance(this.holder.third.thisActivity).handler.sendMessage(localMessage);
    }

    /**
     * paramInt appears only in the log line; the handler always gets 3 for a failure.
     */
    public void payFailed(Map paramMap, int paramInt)
    {
        OGSdkPub.writeFileLog(1, "EGAME sms======================= failed id:" + paramInt);
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode", 3);// 表示支付失败
        localMessage.getData().putString("orderid", this.holder.third.myStatement);
        OGSdkChargeControl.getInstance(this.holder.third.thisActivity).handler.sendMessage(localMessage);
    }

    public void paySuccess(Map paramMap)
    {
        OGSdkPub.writeFileLog(1, "EGAME sms======================= success ");
        Message localMessage = new Message();
        localMessage.what = 1004;
        localMessage.getData().putInt("resultcode",0);// 购买成功
        localMessage.getData().putString("orderid", this.holder.third.myStatement);
        OGSdkChargeControl.getInstance(this.holder.third.thisActivity).handler.sendMessage(localMessage);
    }
}
