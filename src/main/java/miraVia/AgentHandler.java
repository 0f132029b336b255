package miraVia;

import android.os.Handler;

/**
 * The worker's handler, and the send of the stored records.
 */
public class AgentHandler {
	public static Handler getHandler() {
		// Worker.init is called on every read of the handler.
		Worker.init();
		return Worker.handler;
	}

	/**
	 * The code names no server to send to, so the records stay in AgentStorage.
	 */
	public static void flush() {
	}
}
