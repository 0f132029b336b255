/*
 * Base class whose mhandler passes every message back to the overridable handleMessage; by default
 * that ignores them, and notify and setActivity do nothing.
 */
package dravovan;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

/**
 * Add Message Handler interface
 * 
 */
public abstract class BaseSdkHandler {

	/**
	 * Handler() binds to the creating thread's Looper, so subclasses must be constructed on a
	 * Looper thread.
	 */
	protected Handler mhandler = new OwnerHandler(this);

	protected void handleMessage(Message msg) {
		switch (msg.what) {

		default:
			break;
		}
	}
	
	public void notify(int reason, String error){}

	public void setActivity(Activity a) {
	}
}
