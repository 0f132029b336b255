package unnamed;
import com.elteria.thran.R;

/**
 * Throws if delayedNotifier was never created by a show task.
 */
final class HideLoadingTask implements Runnable {

	HideLoadingTask() {
	}

	@Override
	public void run() {
		AppUtil.delayedNotifier.cancelTimeout();
		AppUtil.removeChildById(R.id.timerLoadingBg);
	}
}
