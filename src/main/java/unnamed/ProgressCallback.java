package unnamed;

/**
 * Engine stand-in (AndEngine's ITimerCallback): told each time a ProgressEvent's period runs out.
 */
public interface ProgressCallback {
	/**
	 * Called from onTick once per elapsed period, with the event itself.
	 */
	void onProgress(ProgressEvent event);
}
