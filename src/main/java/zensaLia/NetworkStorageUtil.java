package zensaLia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;

/**
 * The hall plugin's helpers: network, storage, installed packages and app info.
 */
public class NetworkStorageUtil {
	private static final String PREFS = "zensalia";

	public static String getMetaData(Context context, String key) {
		try {
			// Without GET_META_DATA, metaData is not filled in.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null && info.metaData.get(key) != null) {
				// valueOf also turns non-string meta-data, such as an integer, into its text.
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context, context.getPackageName());
		return info == null ? null : info.versionName;
	}

	/** MD5 of the bytes as lower-case hex */
	public static String hash(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				// Masking with 0xff gives 0..255, and %02x pads to two digits, so 10 prints as
				// "0a". A 16-byte digest gives 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

		public static boolean isAppInstalled(Context context, String pkg) {
		return getPackageInfo(context, pkg) != null;
	}

	public static boolean isLastVersion(Context context, String pkg, String versionName) {
		PackageInfo info = getPackageInfo(context, pkg);
		// The match ignores case. A package that is not installed, has no versionName, or is
		// compared with a null versionName never counts as the last version.
		return info != null && info.versionName != null && info.versionName.equalsIgnoreCase(versionName);
	}

	/** {packageName, versionName} of an APK file, or null */
	public static String[] getApkInfo(String apkPath, Context context) {
		// Flags 0 read only the archive's manifest, without installing it. The result is null when
		// the file is not a parseable APK.
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
		return info == null ? null : new String[] { info.packageName, info.versionName };
	}

	/** 0 no network, 1 wifi, 2 slow mobile, 3 fast mobile */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A network that is still connecting counts as none.
		if (info == null || !info.isConnected()) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 1;
		}
		// Only these 2G subtypes count as slow. Every other mobile subtype, unknown ones included,
		// counts as fast.
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return 2;
		default:
			return 3;
		}
	}

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static boolean hasEnoughSpace(long size) {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// The comparison is strict, so exactly size bytes free is not enough.
		return stat.getAvailableBytes() > size;
	}

	public static String formatSize(long size) {
		// Below 1 MiB the size is shown in K, otherwise in M, with one decimal in the default
		// locale. For example, 1536 gives "1.5K" and 3145728 gives "3.0M".
		if (size < 1024 * 1024) {
			return String.format("%.1fK", size / 1024.0);
		}
		return String.format("%.1fM", size / (1024.0 * 1024.0));
	}

	public static String getDefaultPkgName(Context context) {
		// Returns an empty string, not null, when nothing has been saved.
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("default_pkg", "");
	}

	public static void saveDefaultPkgName(Context context, String pkg) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putString("default_pkg", pkg);
		// commit writes synchronously, so the value is stored when this returns.
		editor.commit();
	}

	public static void launchApp(Context context, String pkg) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
		// The intent is null for a package that is not installed or has no launcher activity, and
		// then nothing is started.
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	private static PackageInfo getPackageInfo(Context context, String pkg) {
		try {
			return context.getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package comes back as null, which the methods above read as not installed.
			return null;
		}
	}
}
