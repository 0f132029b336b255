/*
 * Shows the full-screen loading indicator with a timeout through the shared
 * AppUtil.delayedNotifier, creating that notifier on first use. The layout is inflated only when
 * no timerLoadingBg child exists yet. HideLoadingTask later cancels the timeout and removes that
 * child.
 */
package unnamed;

import com.elteria.thran.R;
import android.view.LayoutInflater;

import com.elteria.thran.OGWorld;

final class LoadingTimerTask implements Runnable {
	LoadingTimerTask(boolean flag, long delayMillis, String text, TimeoutCallback callback) {
		isCancelable = flag;
		timeoutMillis = delayMillis;
		message = text;
		this.callback = callback;
	}

	@Override
	public void run() {
			DebugLog.log("[showLoadingNoBGTimer]");
			if (AppUtil.delayedNotifier == null)
				AppUtil.delayedNotifier = new DelayedNotifier();
			// When the indicator is already present, it is reused and brought to the front so
			// later children do not cover it, and no second copy is inflated.
			if (AppUtil.indexOfChildInRelativeLayout(R.id.timerLoadingBg) == -1) {
				LayoutInflater.from(OGWorld.instance).inflate(R.layout.fullscreen_loading_indicator, OGWorld.instance.bottomBar);
				AppUtil.delayedNotifier.showFor(isCancelable, timeoutMillis, message, callback);
			} else {
				AppUtil.delayedNotifier.showFor(isCancelable, timeoutMillis, message, callback);
				OGWorld.instance.bottomBar.findViewById(R.id.timerLoadingBg);
				OGWorld.instance.bottomBar.bringChildToFront(OGWorld.instance.bottomBar.findViewById(R.id.timerLoadingBg));
			}

	}
	final boolean isCancelable;
	final long timeoutMillis;
	final String message;
	final TimeoutCallback callback;
}
