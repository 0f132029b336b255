package miraVia;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device id: Android's ANDROID_ID, else an id made once and kept in the agent's preferences.
 */
public class DeviceIdUtil {
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// An empty ANDROID_ID counts as missing.
		if (id != null && id.length() > 0) {
			return id;
		}
		SharedPreferences prefs = context.getSharedPreferences("pref_longtime", 0);
		id = prefs.getString("AMpref.deviceid.key", null);
		// Made once. Later calls read the stored id, so it lasts while the app's preferences do.
		if (id == null) {
			id = UUID.randomUUID().toString();
			// commit writes synchronously, so the id is stored before it is returned.
			prefs.edit().putString("AMpref.deviceid.key", id).commit();
		}
		return id;
	}

	public static String getIdentifiers(Context context) {
		return getDeviceId(context);
	}
}
