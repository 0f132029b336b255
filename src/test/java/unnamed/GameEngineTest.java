package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameEngineTest {
	private GameEngine engine;
	private GameScene scene;
	private RenderSurfaceView view;

	/** A sprite that keeps the touches it is given, in the units it gets them. */
	static class TouchedSprite extends SpriteBase {
		final ArrayList<float[]> touches = new ArrayList<float[]>();

		TouchedSprite(float x, float y, String name) {
			super(x, y, new Texture2(null, name, 0, 0, 100, 80));
		}

		@Override
		public boolean onTouchEvent(TouchEvent event, float x, float y) {
			touches.add(new float[] {event.getAction(), x, y});
			return true;
		}
	}

	@Before
	public void setUp() {
		engine = new GameEngine(new EngineSettings(true, Orientation.LANDSCAPE, new ScreenFillPolicy(), new ViewCamera(0, 0, 800, 480)));
		scene = new GameScene();
		engine.setScene(scene);
		view = new RenderSurfaceView(RuntimeEnvironment.getApplication());
		view.a(engine);
		view.layout(0, 0, 1600, 960);
	}

	private void touch(int action, float px, float py) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
	}

	@Test
	public void touchOnTheViewReachesTheTopSpriteUnderItInLocalUnits() {
		TouchedSprite below = new TouchedSprite(380, 190, "below");
		TouchedSprite top = new TouchedSprite(400, 200, "top");
		TouchedSprite hidden = new TouchedSprite(400, 200, "hidden");
		hidden.setVisible(false);
		Entity layer = new Entity(10, 0);
		scene.attachChild(layer);
		for (TouchedSprite sprite : new TouchedSprite[] {below, top, hidden}) {
			layer.attachChild(sprite);
			scene.addTouchArea(sprite);
		}

		// 1600x960 pixels show the 800x480 camera: pixel (920,500) is scene (460,250), 50,50 into "top".
		touch(MotionEvent.ACTION_DOWN, 920, 500);
		assertEquals(1, top.touches.size());
		assertEquals(MotionEvent.ACTION_DOWN, top.touches.get(0)[0], 0);
		assertEquals(50, top.touches.get(0)[1], 0.01);
		assertEquals(50, top.touches.get(0)[2], 0.01);
		assertTrue(below.touches.isEmpty());
		assertTrue(hidden.touches.isEmpty());

		// Scaled to half about its origin, "top" covers 410..460 x 200..240: (470,250) falls to "below".
		top.setScaleCenter(0, 0);
		top.setScale(0.5f);
		touch(MotionEvent.ACTION_UP, 940, 500);
		assertEquals(1, top.touches.size());
		assertEquals(1, below.touches.size());
		assertEquals(80, below.touches.get(0)[1], 0.01);

		// Nothing under the touch: no area gets it.
		touch(MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(1, below.touches.size());
	}

	@Test
	public void updateLoopTicksHandlersAndTimersOnTheMainLooper() {
		final int[] ticks = {0};
		final int[] fired = {0};
		engine.a(new TickHandler() {
			public void onTick(float seconds) {
				ticks[0]++;
			}
		});
		TouchedSprite sprite = new TouchedSprite(0, 0, "timed");
		scene.attachChild(sprite);
		ProgressEvent timer = new ProgressEvent(0.2f, false, new ProgressCallback() {
			public void onProgress(ProgressEvent event) {
				fired[0]++;
			}
		});
		sprite.registerUpdateHandler(timer);

		engine.start();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
		assertTrue(ticks[0] >= 8);
		assertEquals(0, fired[0]);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(1, fired[0]);

		// A timer that does not repeat fires once; one that repeats fires each period.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, fired[0]);
		timer.setRepeating(true);
		timer.restart();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(410));
		assertEquals(3, fired[0]);

		engine.stop();
		int stopped = ticks[0];
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(stopped, ticks[0]);
	}

	@Test
	public void renderingListsVisibleSpritesWithPositionAndScale() {
		Entity cards = new Entity(0, 100);
		Entity hiddenLayer = new Entity();
		hiddenLayer.setVisible(false);
		scene.attachChild(cards);
		scene.attachChild(hiddenLayer);
		TouchedSprite shown = new TouchedSprite(30, 20, "card_5");
		TouchedSprite hiddenCard = new TouchedSprite(60, 20, "card_6");
		hiddenCard.setVisible(false);
		cards.attachChild(shown);
		cards.attachChild(hiddenCard);
		hiddenLayer.attachChild(new TouchedSprite(0, 0, "in_hidden_layer"));
		shown.setScaleCenter(0, 0);
		shown.setScale(0.5f);

		assertEquals("card_5 at 30,120 scale 0.5\n", view.render());

		// Detached, the sprite is no longer drawn and has no parent.
		assertTrue(cards.detachChild(shown));
		assertNull(shown.getParent());
		assertFalse(view.render().contains("card_5"));
	}
}
