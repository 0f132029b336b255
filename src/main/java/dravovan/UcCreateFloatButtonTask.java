/*
 * Runnable that asks the UC game SDK to create its floating button on the wrapped OGSdkUC's
 * activity, with UcFloatButtonCallback receiving the result; both checked SDK exceptions are only
 * printed.
 */
package dravovan;

import cn.uc.gamesdk.UCCallbackListenerNullException;
import cn.uc.gamesdk.UCFloatButtonCreateException;
import cn.uc.gamesdk.UCGameSDK;

import com.og.unite.third.OGSdkUC;

public class UcCreateFloatButtonTask implements Runnable {

	final OGSdkUC uc;

	public UcCreateFloatButtonTask(OGSdkUC uc) {
		this.uc = uc;
	}

	public void run() {
		try {
			UCGameSDK.defaultSDK().createFloatButton(uc.act, new UcFloatButtonCallback(this));
		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (UCFloatButtonCreateException e) {
			e.printStackTrace();
		}
	}

}
