/*
 * Runnable that removes the UC SDK floating button from the activity passed at construction, not
 * from uc.act.
 */
package dravovan;

import android.app.Activity;

import cn.uc.gamesdk.UCGameSDK;

import com.og.unite.third.OGSdkUC;

public class UcDestroyFloatButtonTask implements Runnable {
	private final Activity activity;

	final OGSdkUC uc;

	public UcDestroyFloatButtonTask(OGSdkUC uc, Activity activity) {
		this.uc = uc;
		this.activity = activity;
	}

	public void run() {
		UCGameSDK.defaultSDK().destoryFloatButton(activity);
	}

}
