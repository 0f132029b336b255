/*
 * Runnable that calls ucSdkInit on the wrapped OGSdkUC when executed.
 */
package dravovan;

import com.og.unite.third.OGSdkUC;

public class UcInitTask implements Runnable {

	final OGSdkUC uc;

	public UcInitTask(OGSdkUC uc) {
		this.uc = uc;
	}

	public void run() {
		uc.ucSdkInit();
	}

}
