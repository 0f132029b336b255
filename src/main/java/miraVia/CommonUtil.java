package miraVia;

import android.content.Context;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class CommonUtil {
	public static boolean hasPermission(Context context, String permission) {
		return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	/** MD5 of the text as lower-case hex */
	public static String digest(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Two digits per byte, so a result is always 32 characters long.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
