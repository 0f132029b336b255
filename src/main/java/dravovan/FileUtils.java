package dravovan;

import android.app.Activity;
import android.content.Context;

import com.og.unite.common.OGSdkPub;
import com.og.unite.main.OGSdkThran;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Files of the SDK's plugin update: the ThranSdk folder, its unzip folder and the times of their
 * files, kept in SpUtils under each file's name so that init can tell a changed file.
 */
public class FileUtils {
	/**
	 * Filled by cacheFileNames and emptied by clearCache. It is shared by all callers.
	 */
	private static List<String> cachedNames = new ArrayList<String>();

	public static void deleteFile(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		// Children go first, since File.delete fails on a folder that is not empty.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}

	public static void deleteFile(String path) {
		if (path != null && path.length() > 0) {
			deleteFile(new File(path));
		}
	}

	public static void deleteDir(String path) {
		deleteFile(path);
	}

	/** Empties a folder and keeps it. */
	public static void cleanDir(String path) {
		// A missing path lists as null and leaves nothing to do.
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
	}

	public static void prepareDir(String path) {
		new File(path).mkdirs();
	}

	/** Copies the files of a folder into another folder. */
	public static void copyFiles(File from, String toDir) throws IOException {
		File[] children = from.listFiles();
		if (children == null) {
			return;
		}
		new File(toDir).mkdirs();
		for (File child : children) {
			// Skips the target when it lies inside the source, which would otherwise be copied
			// into itself without end.
			if (child.getAbsolutePath().equals(new File(toDir).getAbsolutePath())) {
				continue;
			}
			if (child.isDirectory()) {
				copyFiles(child, toDir + File.separator + child.getName());
			} else {
				// Same-named files in the target are overwritten.
				copy(new FileInputStream(child), new File(toDir, child.getName()));
			}
		}
	}

	public static void unzip(String zipPath, String toDir) throws IOException {
		ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
		try {
			ZipEntry entry;
			while ((entry = zip.getNextEntry()) != null) {
				File out = new File(toDir, entry.getName());
				// An entry whose path resolves outside toDir, such as "../x", is skipped.
				if (!out.getCanonicalPath().startsWith(new File(toDir).getCanonicalPath() + File.separator)) {
					continue;
				}
				if (entry.isDirectory()) {
					out.mkdirs();
				} else {
					// A zip may list a file without its folder entry, so the parents are made
					// here.
					out.getParentFile().mkdirs();
					OutputStream os = new FileOutputStream(out);
					byte[] buffer = new byte[8192];
					int n;
					while ((n = zip.read(buffer)) > 0) {
						os.write(buffer, 0, n);
					}
					os.close();
				}
			}
		} finally {
			zip.close();
		}
	}

	private static void copy(InputStream in, File to) throws IOException {
		OutputStream os = new FileOutputStream(to);
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) {
			os.write(buffer, 0, n);
		}
		os.close();
		in.close();
	}

	/** Records the time of each unzipped file, so that init sees a file changed behind its back. */
	public static void traverseFiles() {
		File[] children = new File(OGSdkConstant.unzipDir).listFiles();
		if (children != null) {
			for (File child : children) {
				saveFileTime(child.getAbsolutePath());
			}
		}
	}

	/** The plugin files that were loaded; clearCache deletes them. */
	public static void cacheFileNames(String[] names) {
		// Replaces the earlier list. Null names are dropped.
		cachedNames.clear();
		for (String name : names) {
			if (name != null) {
				cachedNames.add(name);
			}
		}
	}

	public static void clearCache() {
		for (String name : cachedNames) {
			// Names are relative to the unzip folder.
			deleteFile(OGSdkConstant.unzipDir + File.separator + name);
		}
		cachedNames.clear();
	}

	public static String getFileTime(String path) {
		// "0" when the file does not exist.
		return String.valueOf(new File(path).lastModified());
	}

	public static void saveFileTime(String path) {
		// The key is the bare file name, so same-named files in different folders share one entry.
		SpUtils.getInstance(OGSdkThran.mApp).putString(new File(path).getName(), getFileTime(path));
	}

	/** The SDK version that the first init stored, without dots; "" if none. */
	public static String getSdkVersion(Context context) {
		String version = SpUtils.getInstance(context).getString("sdkVersion");
		// e.g. "1.2.3" becomes "123".
		return version == null ? "" : version.replace(".", "");
	}

	/** The version of the SDK's plugins: the group last unzipped, else the SDK's own. */
	public static String getAppVersion(Activity activity) {
		String group = SpUtils.getInstance(activity).getString("currentGroupIndex");
		return group != null && group.length() > 0 ? group : OGSdkPub.getVersion().replace(".", "");
	}

	/** True when the first version is newer than the second (a missing one counts as 0). */
	public static boolean compareVersion(String first, String second) {
		return toNumber(first) > toNumber(second);
	}

	/** True when the first version is older than the second. */
	public static boolean isVersionLower(String first, String second) {
		return toNumber(first) < toNumber(second);
	}

	private static long toNumber(String version) {
		try {
			// Dots are removed before comparing, so "2.1.3" is 213. Null or non-numeric input
			// counts as 0.
			return Long.parseLong(version.replace(".", "").trim());
		} catch (Exception e) {
			return 0;
		}
	}

	public static void deleteOldDb() {
		// The update database and its journal are deleted together.
		deleteFile(OGSdkConstant.UPDATE_DATA_FILE);
		deleteFile(OGSdkConstant.UPDATE_TEMP_FILE);
	}
}
