package unnamed;

/**
 * Engine stand-in (AndEngine's EngineOptions): what the activity and the engine set up at start.
 */
public class EngineSettings {
	/**
	 * These four are fixed at construction; only the sound and music flags change later.
	 */
	private final boolean fullscreen;
	private final Orientation orientation;
	private final ScreenFillPolicy fillPolicy;
	private final ViewCamera camera;
	/**
	 * Sound and music stay off until set.
	 */
	private boolean needsSound;
	private boolean needsMusic;

	public EngineSettings(boolean fullscreen, Orientation orientation, ScreenFillPolicy fillPolicy, ViewCamera camera) {
		this.fullscreen = fullscreen;
		this.orientation = orientation;
		this.fillPolicy = fillPolicy;
		this.camera = camera;
	}

	public boolean isFullscreen() {
		return fullscreen;
	}

	public Orientation getOrientation() {
		return orientation;
	}

	public ViewCamera getCamera() {
		return camera;
	}

	public boolean needsSound() {
		return needsSound;
	}

	public void setNeedsSound(boolean needsSound) {
		this.needsSound = needsSound;
	}

	public boolean needsMusic() {
		return needsMusic;
	}

	public void setNeedsMusic(boolean needsMusic) {
		this.needsMusic = needsMusic;
	}
}
