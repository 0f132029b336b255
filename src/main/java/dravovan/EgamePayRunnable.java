/*
 * Runs an Egame payment on its own thread. Looper.prepare comes first because any Handler the SDK
 * creates on this thread needs a Looper there, and Looper.loop then blocks to dispatch that
 * thread's messages, including those behind EgamePayCallback.
 */
package dravovan;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.og.unite.charge.third.EGAMEThird;

import java.util.HashMap;

public class EgamePayRunnable implements Runnable {

    final EGAMEThird third;
    private final Activity activity;
    private final HashMap payParams;

    public EgamePayRunnable(EGAMEThird activity, Activity activity2,
            HashMap payParams) {
        this.third = activity;
        this.activity = activity2;
        this.payParams = payParams;
    }

    @Override
    public void run() {
        Looper.prepare();
        EgamePay.pay(activity, payParams, new EgamePayCallback(this));
        Looper.loop();
    }


}
