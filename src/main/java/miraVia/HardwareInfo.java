package miraVia;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

public class HardwareInfo {
	/**
	 * Maker and model joined by one space.
	 */
	public static String getDeviceModel() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public static int getSdkLevel() {
		return Build.VERSION.SDK_INT;
	}

	/** width*height*densityDpi */
	public static String getScreenInfo(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For example 1080*1920*480.
		return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.densityDpi;
	}

	/** hardware name and processor count */
	public static String getCpuInfo() {
		// Joined with '*' like the other info strings, e.g. name*8.
		return Build.HARDWARE + "*" + Runtime.getRuntime().availableProcessors();
	}

	/** available and total memory in bytes */
	public static String getMemoryInfo(Context context) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
		// Both in bytes, available first.
		return info.availMem + "*" + info.totalMem;
	}

	/** available and total bytes of the data partition */
	public static String getStorageInfo() {
		// Measures the partition holding the data directory, not external storage.
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		return stat.getAvailableBytes() + "*" + stat.getTotalBytes();
	}
}
