/*
 * Runs an Egame SMS payment on a thread that gets its own message loop, so the SDK listener has a
 * Looper to run on.
 */
package dravovan;

import android.app.Activity;
import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;

import com.og.unite.charge.third.EGAMESMSThird;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

public class EgameSmsPayTask implements Runnable {
	final EGAMESMSThird third;
	private final Activity activity;
	private final HashMap params;

	public EgameSmsPayTask(EGAMESMSThird eGAMESMSThird, Activity activity, HashMap hashMap) {
		this.third = eGAMESMSThird;
		this.activity = activity;
		this.params = hashMap;
	}

	public void run() {
		// prepare throws if the thread already has a Looper, so this task needs a fresh thread.
		// loop then blocks here until that Looper quits.
		Looper.prepare();
		OGSdkPub.writeFileLog(1, "egamesmsPay.............");
		EgamePay.pay(this.activity, this.params, new EgameSmsPayListener(this));
		Looper.loop();
	}
}
