package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elteria.thran.OGWorld;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.gameserver.GameServer;
import standin.gameserver.PlayerStore;
import standin.gameserver.TableServer;
import standin.gameweb.GameWebServer;
import standin.hall.HallServer;
import standin.hallweb.HallWebEndpoints;
import standin.web.SdkWebServer;
import unnamed.ViewCamera;

/**
 * The start (README, "Start"): the stand-in servers on 127.0.0.1 at the ports the settings name, then
 * OGWorld under Robolectric, then the steps of the file that -Dsteps names, one a line:
 * {@code tap id:NAME|id:NUMBER|TEXT}, {@code type id:NAME TEXT} (TEXT {@code sms:PHONE}: the code of the last
 * SMS sent to that phone), {@code point X Y} (camera units, 800x480),
 * {@code item id:NAME N} (item N of a grid or list), {@code touch id:NAME|TEXT} (a press and release on a view,
 * for one that reads touches rather than clicks), {@code back}, {@code wait MS}; {@code #} starts a comment. After the launch and after each step it prints
 * the texts the screen shows (views, dialogs, toasts) and the scene's text rendering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")

public class Start {
	/**
	 * The activity under test; find() resolves id names through its resources.
	 */
	private OGWorld world;
	/**
	 * How many toasts show() has already seen. Only a toast shown since the last dump is printed.
	 */
	private int toastsShown;
	private SdkWebServer sdkWeb;
	/** The activities the program started, which this host launched (Robolectric only records a start). */
	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

	@Test
	public void run() throws Exception {
		// One store is shared by the game server, the web server and the hall endpoints, so a
		// balance changed by one is what the others read.
		PlayerStore store = new PlayerStore(null);
		GameServer server = new GameServer("127.0.0.1", GameServer.readRooms(new File("stubs/standin/gameserver/rooms.txt")), store);
		// The table address handed to clients has to match the port the TableServer on the next
		// lines listens on (7604).
		server.setTable("127.0.0.1", 7604);
		// the deals and the lucky-bag draws follow a fixed seed (-Dseed), so a steps file meets the same cards and awards each run
		long seed = Long.getLong("seed", 1L);
		server.table = new TableServer(7604, 0, false, seed);
		// This table uses its own seed (seed + 1), so its draws are still fixed for a run without
		// repeating the other table's.
		server.laiziTable = new TableServer(7605, 0, true, seed + 1);
		server.table.start();
		server.laiziTable.start();
		server.web = new GameWebServer("127.0.0.1", new File("stubs/standin/gameweb/gameweb.txt"), store);
		server.web.hall = new HallWebEndpoints(new File("stubs/standin/hallweb/hallweb.txt"), store);
		// The web server's draws use a third seed (seed + 2).
		server.web.random = new Random(seed + 2);
		server.web.start(GameWebServer.DEFAULT_PORT);
		server.start(7601, 7602, 7603);
		// Kept in a field because a "type ... sms:PHONE" step reads the last code from it.
		sdkWeb = SdkWebServer.start(18080);
		HallServer.start(18082);

		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted before the activity is built, because setup() runs its launch
		// with whatever permissions exist at that moment.
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		world = Robolectric.buildActivity(OGWorld.class).setup().get();
		// Three seconds of clock let the launch's requests to the servers answer before the first
		// dump.
		idle(3000);
		show("start");
		String file = System.getProperty("steps");
		// With no steps file, only the launch screen is printed.
		if (file == null || file.isEmpty()) {
			return;
		}
		for (String line : Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8)) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			step(line);
			// The order matters: the step's effects run first, then any activity it started is
			// launched, so the dump includes that activity's screen.
			idle(1000);
			activities();
			show(line);
		}
	}

	private void step(String line) {
		// The split is limited to three parts so that the TEXT of "type" keeps its spaces.
		String[] words = line.split("\\s+", 3);
		switch (words[0]) {
		case "tap": {
			// The whole rest of the line is used (the word plus one space is 4 characters), so a
			// text containing spaces can be matched.
			View view = find(line.substring(4).trim());
			if (view == null) {
				System.out.println("!! not on screen: " + line);
			} else {
				// as a finger does: a text in a clickable cell taps the cell, a list's item the list
				while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
					view = (View) view.getParent();
				}
				if (!view.isClickable() && view.getParent() instanceof AdapterView) {
					AdapterView<?> list = (AdapterView<?>) view.getParent();
					int position = list.getPositionForView(view);
					list.performItemClick(view, position, list.getItemIdAtPosition(position));
				} else {
					view.performClick();
				}
			}
			break;
		}
		case "type": {
			View view = find(words[1]);
			if (view instanceof TextView) {
				// Leaving TEXT out clears the field.
				String text = words.length > 2 ? words[2] : "";
				// "sms:PHONE": the code of the last SMS the stand-in sent to that phone, as its user reads it
				((TextView) view).setText(text.startsWith("sms:") ? sdkWeb.lastCode(text.substring(4)) : text);
			} else {
				System.out.println("!! no field: " + line);
			}
			break;
		}
		case "item": {
			// a grid's or list's item N (from 0), as a tap on it calls its item click
			View view = find(words[1]);
			int n = Integer.parseInt(words[2]);
			if (view instanceof AdapterView && n < ((AdapterView) view).getCount()) {
				AdapterView list = (AdapterView) view;
				// The item's view is built fresh from the adapter, so an item that is not laid out
				// on screen can still be chosen.
				list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
			} else {
				System.out.println("!! no item: " + line);
			}
			break;
		}
		case "touch": {
			// "touch " is 6 characters; the rest of the line is the id or the text.
			View view = find(line.substring(6).trim());
			if (view == null) {
				System.out.println("!! not on screen: " + line);
			} else {
				long now = SystemClock.uptimeMillis();
				// The press lands at (1,1), just inside the view's top-left corner. The release
				// follows 50 ms later.
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
				view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
			}
			break;
		}
		case "point":
			touch(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
			break;
		case "back":
		{
			// to the top window: a dialog if one shows, else the activity
			List<View> roots = windows();
			// The last root is the window added most recently: a dialog if one is showing.
			View top = roots.get(roots.size() - 1);
			// Both key events are sent, since a back press completes on the key up.
			top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
			break;
		case "wait":
			idle(Long.parseLong(words[1]));
			break;
		default:
			System.out.println("!! unknown step: " + line);
		}
	}

	/** As the system does: an activity of this app that the program started is launched, a finished one goes. */
	private void activities() throws ClassNotFoundException {
		// Only one started activity is taken per call, so a step that starts two leaves the second
		// for the next step.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Intents without a component, or naming a class outside this app's manifest, are dropped
		// rather than launched.
		if (intent != null && intent.getComponent() != null && world.getPackageManager().resolveActivity(intent, 0) != null) {
			started.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
		}
		// A copy is iterated because finished activities are removed from the list during the
		// loop.
		for (ActivityController<? extends Activity> activity : new ArrayList<>(started)) {
			if (activity.get().isFinishing()) {
				// Teardown runs in lifecycle order.
				activity.pause().stop().destroy();
				started.remove(activity);
			}
		}
	}

	/** Lets the main looper run for the given time of the clock, with the servers' threads beside it. */
	private static void idle(long millis) throws RuntimeException {
		// Each round gives 50 ms of looper clock and 10 ms of real sleep, so the servers' threads,
		// which run on the real clock, get to answer. For example, idle(1000) is 20 rounds: 1000
		// ms on the looper and about 200 ms real. A time that is not a multiple of 50 rounds up,
		// so idle(120) runs 150.
		for (long done = 0; done < millis; done += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static List<View> windows() {
		// This is a snapshot in the order windows were added: the activity first, then dialogs.
		return new ArrayList<View>(WindowManagerGlobal.getInstance().getWindowViews());
	}

	/** A shown view by "id:NAME", "id:NUMBER" or its text (the last window first: dialogs over the activity). */
	private View find(String what) {
		List<View> roots = windows();
		for (int i = roots.size() - 1; i >= 0; i--) {
			View found = find(roots.get(i), what);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private View find(View view, String what) {
		// Hidden views, and everything under them, are never matched.
		if (!view.isShown()) {
			return null;
		}
		if (what.startsWith("id:")) {
			String name = what.substring(3);
			// An all-digit name is taken as the raw id. Otherwise getIdentifier looks the name up
			// in the app's package and answers 0 if it is unknown; the check below keeps 0 from
			// matching anything.
			int id = name.matches("\\d+") ? Integer.parseInt(name)
					: world.getResources().getIdentifier(name, "id", world.getPackageName());
			if (id != 0 && view.getId() == id) {
				return view;
			}
		} else if (view instanceof TextView && what.equals(String.valueOf(((TextView) view).getText()).trim())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Children are searched last to first, so when two views match, the one drawn on top
			// wins.
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = find(group.getChildAt(i), what);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private RenderSurfaceView renderView(View view) {
		if (view instanceof RenderSurfaceView) {
			return (RenderSurfaceView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				RenderSurfaceView found = renderView(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A tap on the scene at a point in camera units. */
	private void touch(float x, float y) {
		RenderSurfaceView view = renderView(world.getWindow().getDecorView());
		ViewCamera camera = world.getEngine().getSettings().getCamera();
		// Camera units are converted to view pixels. For example, with an 800-wide camera at x 0
		// and a 1600-pixel view, x 400 becomes px 800. A view not yet laid out (width 0) gets the
		// camera units unchanged.
		float px = view.getWidth() > 0 ? (x - camera.getX()) * view.getWidth() / camera.getWidth() : x;
		float py = view.getHeight() > 0 ? (y - camera.getY()) * view.getHeight() / camera.getHeight() : y;
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0);
		MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0);
		view.dispatchTouchEvent(down);
		view.dispatchTouchEvent(up);
	}

	private void texts(View view, String indent, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				// Views without an id (NO_ID is -1) get no name.
				String name = view.getId() > 0 ? idName(view.getId()) : "";
				String checked = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " (on)" : " (off)") : "";
				// Newlines become " / " so each view stays on one output line.
				out.append(indent).append(name.isEmpty() ? "" : "[" + name + "] ").append(text.toString().trim().replace("\n", " / ")).append(checked).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), indent, out);
			}
		}
	}

	private String idName(int id) {
		try {
			// getResourceEntryName throws for ids that are not in the resources. The number is
			// printed instead, which "tap id:NUMBER" accepts.
			return world.getResources().getResourceEntryName(id);
		} catch (RuntimeException e) {
			return String.valueOf(id);
		}
	}

	private void show(String step) {
		StringBuilder out = new StringBuilder("==== ").append(step).append('\n');
		List<View> roots = windows();
		for (int i = 0; i < roots.size(); i++) {
			out.append(i == 0 ? "-- screen\n" : "-- window " + i + " (dialog)\n");
			texts(roots.get(i), "  ", out);
		}
		// If several toasts appeared during one step, only the latest is printed.
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		if (toasts.size() > toastsShown) {
			out.append("-- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		toastsShown = toasts.size();
		RenderSurfaceView view = renderView(world.getWindow().getDecorView());
		// The scene part is left empty when no render view is on screen.
		out.append("-- scene\n").append(view == null ? "" : view.render());
		System.out.println(out);
	}
}
