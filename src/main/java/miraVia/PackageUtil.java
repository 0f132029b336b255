package miraVia;

import android.content.Context;
import android.content.pm.PackageInfo;

public class PackageUtil {
	private static PackageInfo getInfo(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (Exception e) {
			// Lookup failure leaves callers with "" or 0 instead of an exception.
			return null;
		}
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getAppName(Context context) {
		// Never null: a missing label becomes the text "null".
		return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
	}

	public static String getInstaller(Context context) {
		// PackageManager returns null when the installing package is not known.
		return context.getPackageManager().getInstallerPackageName(context.getPackageName());
	}
}
