package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The game's change password panel, opened and cancelled through the hall's events. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordPanelTest {
	/**
	 * These are the columns of login_user_table; the row below fills them in this order.
	 */
	private static final String[] COLUMNS = { "id", "account", "password", "ischanpas", "headurl", "autologin",
			"remeberpas", "isvisiablepas", "acmentnum" };

	@Test
	public void cancelClosesThePanel() {
		OGWorld world = Robolectric.buildActivity(OGWorld.class).setup().get();
		// the row a login leaves for the signed-in account
		GameData.setUsername("u1");
		DbUtils.createTable("login_user_table", COLUMNS);
		DbUtils.insertTableData("login_user_table", COLUMNS, new String[] { "1", "u1", "", "NO", "0", "1", "1", "1", "0" }, true);

		// This event opens the panel. The due tasks it posts are then run before the check.
		EventQueue.getInstance().addEvent(new OGEvent(1114197));
		runDueTasks();
		// center_bg is present only while the panel is open.
		assertNotNull(world.findViewById(R.id.center_bg));
		world.findViewById(R.id.cancel_change_passwd).performClick();
		runDueTasks();
		assertNull(world.findViewById(R.id.center_bg));
	}

	// at most 100, so that an event which posts itself again fails the test instead of looping
	private static void runDueTasks() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 100 && !main.isIdle(); i++) {
			main.runOneTask();
		}
	}
}
