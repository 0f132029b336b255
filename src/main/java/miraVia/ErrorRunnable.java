package miraVia;

import com.og.thran.AMAgent;

/**
 * Records an error reported through AMAgent.onError(Context, Throwable).
 */
public class ErrorRunnable implements Runnable {
	private final Throwable throwable;

	public ErrorRunnable(Throwable throwable) {
		this.throwable = throwable;
	}

	public void run() {
		// Errors reported before the agent has started are dropped.
		if (AMAgent.isInitCompeleted()) {
			AMAgent.onError(throwable, true);
		}
	}
}
