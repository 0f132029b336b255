/*
 * Reports uncaught thread exceptions to AMAgent once its initialization has completed, then passes
 * each one on to the previously installed default handler.
 */
package miraVia;

import android.util.Log;

import com.og.thran.AMAgent;

public class AmUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {

	 /**
	  * Read at construction, so it holds the prior default handler, or null.
	  */
	 private Thread.UncaughtExceptionHandler defaultHandler =
	Thread.getDefaultUncaughtExceptionHandler();
	 
	private AmUncaughtExceptionHandler() {
	}

	public AmUncaughtExceptionHandler(AmUncaughtExceptionHandler unused) {
		this();
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		if(AMAgent.isInitCompeleted() ) {
			AMAgent.onError(e,false);
			Log.w("AMLog", "UncaughtException in Thread " + thread.getName(), e);
		}
		if(defaultHandler != null) {
			defaultHandler.uncaughtException(thread, e);
		}
	}
}
