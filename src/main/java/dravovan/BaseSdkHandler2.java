/*
 * Forwards each message arriving on the given looper's thread to its owner's handleMessage, where
 * ThranSdkBase subclasses act on it.
 */
package dravovan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class BaseSdkHandler2 extends Handler {
	
	final ThranSdkBase owner;

	BaseSdkHandler2(ThranSdkBase baseSdk2, Looper looper) {
		super(looper);
		owner = baseSdk2;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.handleMessage(msg);
	}
}
