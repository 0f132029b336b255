package miraVia;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.og.thran.AMAgent;

/**
 * The agent's worker thread: its handler passes every message to AMAgent.handleMessage.
 */
public class Worker {
	static Handler handler;

	/**
	 * Synchronized with the null check so only one thread and handler are ever made.
	 */
	public static synchronized void init() {
		if (handler == null) {
			// Messages are handled on this thread, off the caller's.
			HandlerThread thread = new HandlerThread("AMAgent");
			thread.start();
			handler = new Handler(thread.getLooper()) {
				@Override
				public void handleMessage(Message message) {
					AMAgent.handleMessage(message);
				}
			};
		}
	}
}
