package unnamed;

/**
 * Engine stand-in (AndEngine's TimerHandler): an update handler that tells its callback each time
 * its period has passed, once or, when repeating, again and again.
 */
public class ProgressEvent implements TickHandler {
	private final float period;
	private boolean repeating;
	private boolean enabled = true;
	private boolean fired;
	private float elapsed;
	private final ProgressCallback callback;

	public ProgressEvent(float period, boolean repeating, ProgressCallback callback) {
		this.period = period;
		this.repeating = repeating;
		this.callback = callback;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setRepeating(boolean repeating) {
		this.repeating = repeating;
	}

	public void restart() {
		elapsed = 0;
		fired = false;
	}

	/** The period in seconds. */
	public float getProgress() {
		return period;
	}

	public void onTick(float seconds) {
		if (!enabled || fired) {
			return;
		}
		elapsed += seconds;
		// A long tick fires several times: with period 1, a 2.5 second tick calls back twice and
		// leaves 0.5.
		while (elapsed >= period && !fired) {
			elapsed -= period;
			// A one-shot stops after its first callback and stays stopped until restart.
			fired = !repeating;
			callback.onProgress(this);
			// Without this, a zero or negative period would loop forever.
			if (period <= 0) {
				break;
			}
		}
	}
}
