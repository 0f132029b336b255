package dravovan;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own settings (versions, update state, file times), kept in shared preferences.
 */
public class SpUtils {
	private static SpUtils instance;
	private SharedPreferences prefs;

	private SpUtils(Context context) {
		// The first caller's context gives the application context used from then on.
		prefs = context.getApplicationContext().getSharedPreferences("thransdk", Context.MODE_PRIVATE);
	}

	public static SpUtils getInstance(Context context) {
		if (instance == null) {
			instance = new SpUtils(context);
		}
		return instance;
	}

	/** The stored value, or null when none is stored. */
	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String value) {
		// commit writes synchronously, so the value is on disk when this returns.
		prefs.edit().putString(key, value).commit();
	}

	public void put(String key, String value) {
		putString(key, value);
	}
}
