package unnamed;

import static org.junit.Assert.assertEquals;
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
	/**
	 * Button ids are recorded in click order.
	 */
	private final ArrayList<Integer> clicks = new ArrayList<Integer>();
	private final StateListener listener = new StateListener() {
		public void onStateChanged(int buttonId) {
			clicks.add(buttonId);
		}
	};

	@Before
	public void setUp() {
		engine = new GameEngine(new EngineSettings(true, Orientation.LANDSCAPE, new ScreenFillPolicy(), new ViewCamera(0, 0, 800, 480)));
		scene = new GameScene();
		engine.setScene(scene);
		view = new RenderSurfaceView(RuntimeEnvironment.getApplication());
		view.a(engine);
		// 1600x960 pixels show the 800x480 camera: a pixel is half a scene unit.
		view.layout(0, 0, 1600, 960);
	}

	private void tap(float px, float py) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
	}

	@Test
	public void tapOnTheViewClicksTheTopButtonUnderIt() {
		// The layer is offset 10 in x, which moves its children with it: the toggle placed at 380
		// draws at 390, "play" placed at 400 draws at 410.
		Entity layer = new Entity(10, 0);
		scene.attachChild(layer);
		ToggleButton below = new ToggleButton(380, 190, 2, new Texture2(null, "toggle.png", 0, 0, 100, 80), listener);
		below.setActiveValues(0.5f, 0.5f, 0.5f);
		// Two tiles of 100x80: up and pressed.
		FrameButton top = new FrameButton(1, 400, 200, new TiledRegion(null, "play.png", 0, 0, 200, 80, 2, 1), null, listener);
		// This button sits at the same spot as "play" and is added last. Because it is invisible,
		// it must not take the tap.
		FrameButton hidden = new FrameButton(3, 400, 200, new TiledRegion(null, "hidden.png", 0, 0, 200, 80, 2, 1), null, listener);
		hidden.setVisible(false);
		for (Sprite button : new Sprite[] {below, top, hidden}) {
			layer.attachChild(button);
			// Touch areas added later count as on top: "play" wins over the toggle added before
			// it.
			scene.addTouchArea(button);
		}

		// Pixel (920,500) is scene (460,250): 50,50 into "play", which FrameButton checks in local units.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 920, 500, 0));
		// Tile 1 is the pressed tile while the finger is down.
		assertEquals(1, top.getTextureRegion().getCurrentTileIndex());
		// The hidden button is not rendered.
		assertEquals("toggle.png at 390,190 scale 1.0\nplay.png#1 at 410,200 scale 1.0\n", view.render());
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 920, 500, 0));
		assertEquals(0, top.getTextureRegion().getCurrentTileIndex());
		// The click is reported on release, not on press.
		assertEquals("[1]", clicks.toString());

		// Scaled to half about its origin, "play" covers 410..460 x 200..240: (470,250) goes to the toggle below.
		top.setScaleCenter(0, 0);
		top.setScale(0.5f);
		// Pixel 940 is scene 470, past the end of "play" at 460 and inside the toggle's 390..490.
		tap(940, 500);
		assertEquals("[1, 2]", clicks.toString());
		assertEquals(1f, below.getRed(), 0);

		// Nothing under the touch: no button is clicked.
		tap(10, 10);
		assertEquals("[1, 2]", clicks.toString());
	}

	@Test
	public void updateLoopTicksHandlersAndTimersOnTheMainLooper() {
		final int[] ticks = {0};
		engine.a(new TickHandler() {
			public void onTick(float seconds) {
				ticks[0]++;
			}
		});
		SpriteBase card = new SpriteBase(0, 0, new Texture2(null, "card.png", 0, 0, 40, 60));
		scene.attachChild(card);
		// 100 ms (made 110) in steps of a 0.01 s ProgressEvent, to 200,100 turned by 90 degrees.
		new SpriteMoveAction(card, 200, 100, 90, 100).start();

		engine.start();
		// After 50 ms the handler has ticked at least twice and the card is partway.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		assertTrue(ticks[0] >= 2);
		assertTrue(card.getX() > 0 && card.getX() < 200);
		// 200 ms more is well past the move's 110 ms, so the card stands at the end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(200, card.getX(), 0);
		assertEquals(100, card.getY(), 0);
		assertEquals(90, card.getRotation(), 0);

		engine.stop();
		int stopped = ticks[0];
		// Once the engine stops, 500 ms of clock brings no tick.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(stopped, ticks[0]);
	}
}
