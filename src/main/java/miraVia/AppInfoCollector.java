package miraVia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class AppInfoCollector {
	/** the installed packages, each as "package:versionName" */
	public static String[] collect(Context context) {
		List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
		String[] apps = new String[packages.size()];
		for (int i = 0; i < apps.length; i++) {
			// versionName can be null, giving "package:null".
			apps[i] = packages.get(i).packageName + ":" + packages.get(i).versionName;
		}
		return apps;
	}

	/** the last known location of each provider, when the app may read them */
	public static List<Location> getLocations(Context context) {
		List<Location> locations = new ArrayList<Location>();
		// Either location permission is enough.
		if (!CommonUtil.hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
				&& !CommonUtil.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
			return locations;
		}
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			// Only enabled providers are read. A provider with no known fix is skipped.
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					locations.add(location);
				}
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return locations;
	}
}
