/*
 * Sogou init listener. Success sets the static OGSdkSogou.isSogouInit flag; failure only prints
 * the code and message to standard error and leaves the flag as it was.
 */
package dravovan;

import com.og.unite.third.OGSdkSogou;
import com.sogou.gamecenter.sdk.listener.InitCallbackListener;

public class SogouInitCallback implements InitCallbackListener {
	final OGSdkSogou sogou;

	public SogouInitCallback(OGSdkSogou ogsdksogou) {
		sogou = ogsdksogou;
	}

	@Override
	public void initFail(int code, String msg) {
		System.err.println("OGSdkSogou initFail  error code:" + code
				+ "--errror msg:" + msg);

	}

	@Override
	public void initSuccess() {
		OGSdkSogou.isSogouInit = true;

	}
}
