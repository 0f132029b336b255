/*
 * Runnable that shows the UC SDK floating button on uc.act with the arguments 100, 50 and true;
 * the null-listener exception is only printed.
 */
package dravovan;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCGameSDK;

import com.og.unite.third.OGSdkUC;

public class UcShowFloatButtonTask implements Runnable {

	final OGSdkUC uc;

	public UcShowFloatButtonTask(OGSdkUC uc) {
		this.uc = uc;
	}

	public void run() {
		try {
			UCGameSDK.defaultSDK().showFloatButton(uc.act, 100, 50, true);
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		}

	}
}
