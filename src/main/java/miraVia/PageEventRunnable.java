package miraVia;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.thran.AMAgent;

/**
 * Hands a page start (1), end (3) or destroy (9) to the worker. The first page starts the agent
 * from the manifest's AM_APP_ID and AM_CHANNEL_ID.
 */
public class PageEventRunnable implements Runnable {
	private final int what;
	private final String pageName;
	private final Activity activity;

	public PageEventRunnable(int what, String pageName, Activity activity) {
		this.what = what;
		this.pageName = pageName;
		this.activity = activity;
	}

	public void run() {
		// The first page event starts the agent. If init still fails, the event is dropped.
		if (!AMAgent.isInitCompeleted()) {
			AMAgent.init(activity);
		}
		if (AMAgent.isInitCompeleted()) {
			Handler handler = AgentHandler.getHandler();
			// what is the event code (1, 3 or 9), and the page name travels as the message object.
			handler.sendMessage(Message.obtain(handler, what, pageName));
		}
	}
}
