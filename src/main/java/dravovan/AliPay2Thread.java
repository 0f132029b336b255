/*
 * Runs one Alipay SDK payment on its own thread and posts the SDK's result string to the owning
 * AliPayThird2 handler.
 */
package dravovan;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.og.unite.charge.third.AliPayThird2;

public class AliPay2Thread extends Thread {
    final AliPayThird2 third;
    private final String payInfo;

    public AliPay2Thread(AliPayThird2 third, String payInfo) {
        this.third = third;

        this.payInfo = payInfo;
    }

    public void run() {
        // PayTask.pay returns only when the payment finishes, so it runs on this thread and not
        // the caller's.
        String result = new PayTask(this.third.moGLWorld).pay(this.payInfo);

        Message message = new Message();
        // The result goes out with what set to 1006 and the raw result string in obj.
        message.what = 1006;
        message.obj = result;
        this.third.mhandler.sendMessage(message);
    }
}
