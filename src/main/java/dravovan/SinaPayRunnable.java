/*
 * Starts a Sina payment on a dedicated thread with its own Looper. price is passed twice to
 * PayApiV2.pay, together with the third's activity, subject and stament, and SinaPayCallback
 * reports the outcome.
 */
package dravovan;

import android.os.Looper;

import com.og.unite.charge.third.SINASDKThird;
import com.sina.mgp.sdk.api.PayApiV2;

public class SinaPayRunnable implements Runnable {

    private final String price;
    private final String subject;
    final SINASDKThird third;

    public SinaPayRunnable(SINASDKThird third, String subject,
            String price) {
        this.third = third;
        this.subject = subject;
        this.price = price;
    }

    @Override
    public void run() {
        Looper.prepare();
        new PayApiV2().pay(third.activity, subject, price, price,
                third.stament, new SinaPayCallback(this));
        Looper.loop();
    }

}
