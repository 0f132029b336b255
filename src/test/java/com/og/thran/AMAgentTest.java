package com.og.thran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import com.og.unite.main.OGSDKService;
import com.og.unite.main.OGSdkThran;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * OGSDKService starts the agent. Its session, page, event and error rows are read back from
 * amagent.db.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AMAgentTest {
	/**
	 * The agent's writes are not awaited, so this polls for up to 10 s. It returns the first row
	 * of sql as strings and fails if none appears.
	 */
	private static String[] waitForRow(Activity activity, String sql) throws Exception {
		File file = activity.getDatabasePath("amagent.db");
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline) {
			if (file.exists()) {
				// The database is opened read-only and anew on each try, and closed in finally, so
				// the test holds no handle between polls.
				SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				try (Cursor c = db.rawQuery(sql, null)) {
					if (c.moveToFirst()) {
						String[] row = new String[c.getColumnCount()];
						for (int i = 0; i < row.length; i++) {
							row[i] = c.getString(i);
						}
						return row;
					}
				} catch (Exception e) {
					// the agent has not made its tables yet
				} finally {
					db.close();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no row for " + sql);
	}

	@Test
	public void sdkServiceStartsTheAgentWhichKeepsTheSessionItsEventsAndErrors() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// granted at install on a device, as the manifest asks for it
		Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.INTERNET");
		// the SDK's init reads the pro config's "upload" switch and starts OGSDKService, which starts the agent
		OGSdkThran.mApp = activity;
		assertTrue(OGSdkThran.loadModle());
		Robolectric.buildService(OGSDKService.class).create();

		String[] session = waitForRow(activity, "SELECT id FROM session");
		assertTrue(AMAgent.isInitCompeleted());
		assertEquals("10001", AMAgent.getAppId());
		// The session id in memory must equal the stored one, since the later rows are checked
		// against it.
		assertEquals(session[0], AMAgent.getSessionId());
		String[] page = waitForRow(activity, "SELECT session_id, name FROM activity");
		// The page row belongs to that same session.
		assertEquals(session[0], page[0]);

		AMAgent.onEvent(activity, "buy", "gold", Collections.singletonMap("count", "3"));
		String[] event = waitForRow(activity, "SELECT session_id, event_id, label, params FROM app_event");
		assertEquals(session[0], event[0]);
		assertEquals("buy", event[1]);
		assertEquals("gold", event[2]);
		// Event params are stored as a JSON object of string values.
		assertEquals("{\"count\":\"3\"}", event[3]);

		// The error below is reported with this switch on.
		AMAgent.setReportUncaughtExceptions(true);
		AMAgent.onError(activity, new IllegalStateException("boom", new RuntimeException("cause")));
		String[] error = waitForRow(activity, "SELECT description FROM error");
		assertTrue(error[0], error[0].startsWith("java.lang.IllegalStateException: boom"));
		// The stored description holds the throwable's own line and then its cause, in the form
		// "Caused by : ", with a space before the colon.
		assertTrue(error[0], error[0].contains("Caused by : java.lang.RuntimeException: cause"));
	}
}
