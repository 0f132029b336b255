package dravovan;

import android.content.Context;

import com.og.unite.common.OGSdkPub;

import java.io.File;

/**
 * Downloads the SDK update package into the update directory in blocks (FileDownloader2, which
 * then unpacks it and reloads the pay plugins).
 */
public class UpdateDownloader implements Runnable {
	private static final int THREADS = 3;

	private final Context context;
	private final String url;
	private final File saveDir;

	public UpdateDownloader(Context context, String url, File saveDir) {
		this.context = context;
		this.url = url;
		this.saveDir = saveDir;
	}

	public void run() {
		try {
			// Three threads, each downloading one block.
			new FileDownloader2(context, url, saveDir, THREADS).download();
		} catch (RuntimeException e) {
			// Only RuntimeException is caught. It is logged and the download ends.
			OGSdkPub.writeFileLog(1, "[UpdateDownloader].err = " + e.toString());
		}
	}
}
