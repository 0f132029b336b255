/*
 * Passes each ProgressEvent callback on to SpriteMoveAction.update, with the progress scaled by
 * 1000.
 */
package unnamed;

class SpriteMoveCallback implements ProgressCallback
{
	final SpriteMoveAction owner;

	SpriteMoveCallback(final SpriteMoveAction owner)
	{
		this.owner = owner;
	}

	public void onProgress(final ProgressEvent event)
	{
		final float secondsElapsed2 = event.getProgress() * 1000f;
		owner.update(secondsElapsed2);
	}
}
