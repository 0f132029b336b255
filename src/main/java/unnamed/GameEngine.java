package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * Engine stand-in (AndEngine's Engine, without GL): the update loop, the scene, the texture manager
 * and the sound and music groups. The loop ticks on the main looper, about 60 times a second while
 * started, so the game's handlers may touch Android views.
 */
public class GameEngine {
	/**
	 * 16 ms per frame gives 1000 / 16 = 62.5 ticks a second, the "about 60" of the class comment.
	 */
	private static final long FRAME_MS = 16;

	private final EngineSettings settings;
	private final Handler updateHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<TickHandler> updateHandlers = new ArrayList<TickHandler>();
	private final TextureFactory textureManager = new TextureFactory();
	private final SoundGroup soundPlayer;
	private final MusicGroup musicPlayer;
	private GameScene scene;
	private boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Seconds since the previous tick. A tick 17 ms after the last one passes 0.017. The
			// first tick measures from the time set in start().
			onUpdate((now - lastTick) / 1000f);
			lastTick = now;
			// Reposts only while running, so a tick already under way when stop() is called does
			// not start the loop again.
			if (running) {
				updateHandler.postDelayed(this, FRAME_MS);
			}
		}
	};

	public GameEngine(EngineSettings settings) {
		this.settings = settings;
		// Null when the settings ask for no sound, as is musicPlayer for music, so callers of the
		// getters must check.
		soundPlayer = settings.needsSound() ? new SoundGroup() : null;
		musicPlayer = settings.needsMusic() ? new MusicGroup() : null;
	}

	public EngineSettings getSettings() {
		return settings;
	}

	/** Registers an update handler, called first on every frame. */
	public void a(TickHandler handler) {
		updateHandlers.add(handler);
	}

	/** Asks for a device feature (the vibrator); this stand-in has none, so false. */
	public boolean a(Context context) {
		return false;
	}

	public GameScene getScene() {
		return scene;
	}

	public void setScene(GameScene scene) {
		this.scene = scene;
	}

	public TextureFactory getTextureManager() {
		return textureManager;
	}

	public SoundGroup getSoundPlayer() {
		return soundPlayer;
	}

	public MusicGroup getMusicPlayer() {
		return musicPlayer;
	}

	/** Runnables posted here run on the update loop's looper, between frames. */
	public Handler getUpdateHandler() {
		return updateHandler;
	}

	public void start() {
		// Without this guard a second start() would post a second tick chain, and frames would
		// update twice.
		if (!running) {
			running = true;
			lastTick = SystemClock.uptimeMillis();
			updateHandler.postDelayed(tick, FRAME_MS);
		}
	}

	public void stop() {
		running = false;
		// Drops a tick still waiting in the queue, so no frame runs after stop().
		updateHandler.removeCallbacks(tick);
	}

	/** One frame: the registered update handlers, then the scene tree. */
	public void onUpdate(float seconds) {
		// Iterates over a copy, so a handler may register another during a frame without a
		// ConcurrentModificationException. The new one runs from the next frame.
		for (TickHandler handler : updateHandlers.toArray(new TickHandler[0])) {
			handler.onTick(seconds);
		}
		if (scene != null) {
			scene.onFrame(seconds);
		}
	}
}
