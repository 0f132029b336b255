/*
 * Runnable that starts UC SDK login on the given activity and passes itself to UcLoginCallback so
 * the callback can reach uc; a null-listener exception is only printed.
 */
package dravovan;

import android.app.Activity;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.og.unite.third.OGSdkUC;

public class UcLoginTask implements Runnable {
	private final Activity activity;

	final OGSdkUC uc;

	public UcLoginTask(OGSdkUC uc, Activity activity) {
		this.uc = uc;
		this.activity = activity;
	}

	public void run() {
		try {
			UCGameSDK.defaultSDK().login(activity, new UcLoginCallback(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}
	}
}
