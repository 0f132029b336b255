package miraVia;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONObject;

import java.util.Map;

/**
 * The agent's records on the device: sessions, the pages of each session, custom events and
 * errors, in the database "amagent.db". The agent opens it for each message and closes it after.
 */
public class AgentStorage {
	private static SQLiteOpenHelper helper;
	/**
	 * Null until open and again after close. The add and update methods need it open.
	 */
	private static SQLiteDatabase db;

	public static synchronized void open(Context context) {
		if (helper == null) {
			helper = new SQLiteOpenHelper(context.getApplicationContext(), "amagent.db", null, 1) {
				@Override
				public void onCreate(SQLiteDatabase d) {
					d.execSQL("CREATE TABLE session (id TEXT PRIMARY KEY, start_time INTEGER, interval INTEGER,"
							+ " connected INTEGER, duration INTEGER)");
					d.execSQL("CREATE TABLE activity (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, name TEXT,"
							+ " start_time INTEGER, state INTEGER, referrer TEXT, start_elapsed INTEGER, duration INTEGER)");
					d.execSQL("CREATE TABLE app_event (_id INTEGER PRIMARY KEY AUTOINCREMENT, session_id TEXT, event_id TEXT,"
							+ " label TEXT, params TEXT, time INTEGER)");
					d.execSQL("CREATE TABLE error (_id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, description TEXT)");
				}

				// Does nothing, so a higher version leaves these tables as they are.
				@Override
				public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
				}
			};
		}
		// After close the helper is kept and only the database is opened again.
		if (db == null) {
			db = helper.getWritableDatabase();
		}
	}

	public static synchronized void close() {
		if (helper != null) {
			helper.close();
		}
		db = null;
	}

	public static synchronized void addSession(String sessionId, long startTime, long interval, int connected) {
		ContentValues v = new ContentValues();
		v.put("id", sessionId);
		v.put("start_time", startTime);
		v.put("interval", interval);
		v.put("connected", connected);
		// duration stays 0 until updateSessionDuration sets it.
		v.put("duration", 0);
		// id is the primary key, so a second session with the same id is not stored. insert
		// returns -1 instead of throwing.
		db.insert("session", null, v);
	}

	public static synchronized long addActivity(String sessionId, String name, long startTime, int state, String referrer, long elapsed) {
		ContentValues v = new ContentValues();
		v.put("session_id", sessionId);
		v.put("name", name);
		v.put("start_time", startTime);
		v.put("state", state);
		v.put("referrer", referrer);
		v.put("start_elapsed", elapsed);
		// The row id, or -1 when the insert failed. endActivity takes it.
		return db.insert("activity", null, v);
	}

	/** the page's time on screen, in ms */
	public static synchronized void endActivity(long activityId, long elapsed) {
		// e.g. start_elapsed 5000 and elapsed 8200 give 3200.
		db.execSQL("UPDATE activity SET duration = ? - start_elapsed WHERE _id = ?", new Object[] { elapsed, activityId });
	}

	public static synchronized void addEvent(String sessionId, String eventId, String label, Map params, long time) {
		ContentValues v = new ContentValues();
		v.put("session_id", sessionId);
		v.put("event_id", eventId);
		v.put("label", label);
		// params are stored as JSON object text, or null.
		v.put("params", params == null ? null : new JSONObject(params).toString());
		v.put("time", time);
		db.insert("app_event", null, v);
	}

	public static synchronized void addError(long time, String description) {
		ContentValues v = new ContentValues();
		v.put("time", time);
		v.put("description", description);
		db.insert("error", null, v);
	}

	/** the session's length, in seconds */
	public static synchronized void updateSessionDuration(String sessionId, int seconds) {
		ContentValues v = new ContentValues();
		v.put("duration", seconds);
		db.update("session", v, "id = ?", new String[] { sessionId });
	}
}
