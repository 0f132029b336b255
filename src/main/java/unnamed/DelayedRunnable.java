/*
 * Loads the music first and then the sounds, passing the stored delay value to the sound loader.
 */
package unnamed;

class DelayedRunnable implements Runnable {

	final CardGameScene scene;
	final int delay;

	DelayedRunnable(CardGameScene scene, int delay) {
		this.scene = scene;
		this.delay = delay;
	}

	@Override
	public void run() {
		SoundManager.loadMusic();
		SoundManager.loadSounds(delay);
	}
}
