package zensaLia;

import com.og.unite.zensalia.OGDownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One plugin download (a game's APK or its icon). It downloads into "<filePath>.tmp" in ranged
 * passes of about a second each, so that it can be stopped, saved to its ".tsk" file and resumed
 * where the ".tmp" file ends. Only java.lang fields are serialized (see the task file whitelist).
 */
public class DownloadInfo implements Runnable, Serializable {
	private static final long serialVersionUID = 1L;

	public static ExecutorService executor = Executors.newCachedThreadPool();

	/** 1: a game's APK, 2: its icon */
	public int state;
	public String packageName;
	/** failed passes allowed before the download is given up */
	private int retries;
	private String url;
	private String filePath;
	private long totalSize = -1;
	private long downloadedSize;
	private int errors;
	private int totalTime;
	/**
	 * Transient fields come back as false and null after deserialization, so a loaded task is not
	 * canceled and reports no error until attachService is called.
	 */
	private transient volatile boolean canceled;
	public transient DownloadListener listener;

	public DownloadInfo(int state, String packageName, int retries, String url, String filePath, DownloadListener listener) {
		this.state = state;
		this.packageName = packageName;
		this.retries = retries;
		this.url = url;
		this.filePath = filePath;
		this.listener = listener;
	}

	public void run() {
		new DownloadThread(this).run();
	}

	public void attachService(OGDownloadService service) {
		this.listener = service;
	}

	/**
	 * One pass: asks for the bytes after those already in the temp file and reads them for about a
	 * second, or until the end or a stop. Returns the progress, "0" to "100".
	 */
	public String download() {
		if (isCompleted() || isStopped()) {
			return getProgress();
		}
		HttpURLConnection conn = null;
		try {
			File tmp = getTempFile();
			// Resuming starts from the temp file's length. Example: 4000 bytes on disk and a 206
			// reply of 6000 bytes give a total of 10000.
			downloadedSize = tmp.length();
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (downloadedSize > 0) {
				conn.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
			}
			int code = conn.getResponseCode();
			long length = conn.getContentLength();
			if (code == HttpURLConnection.HTTP_OK) {
				downloadedSize = 0;		// the server sends the whole file
			} else if (code != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + code);
			}
			totalSize = length < 0 ? -1 : downloadedSize + length;
			InputStream in = conn.getInputStream();
			// Appends only when resuming; after a 200 reply downloadedSize is 0, so the file is
			// truncated and rewritten.
			FileOutputStream out = new FileOutputStream(tmp, downloadedSize > 0);
			try {
				byte[] buf = new byte[8192];
				long end = System.currentTimeMillis() + 1000;
				int n = 0;
				// The stop flag and deadline are checked before each read, so a pass ends about a
				// second in, though one read may block up to the 10-second read timeout.
				while (!isStopped() && System.currentTimeMillis() < end && (n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
					downloadedSize += n;
				}
				// n is negative only at end of stream, so an unknown total becomes the bytes
				// received.
				if (n < 0 && totalSize < 0) {
					totalSize = downloadedSize;
				}
			} finally {
				out.close();
				in.close();
			}
			errors = 0;
		} catch (IOException e) {
			e.printStackTrace();
			// Cancels after retries + 1 failed passes in a row, e.g. retries 2 gives up on the
			// third; a pass that completes resets the count.
			if (++errors > retries) {
				canceled = true;
				if (listener != null) {
					listener.onError(this, e.toString());
				}
			}
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return getProgress();
	}

	public String getProgress() {
		if (isCompleted()) {
			return "100";
		}
		// Example: 2500 of 10000 bytes gives "25"; an unknown total shows "0".
		return totalSize > 0 ? String.valueOf(downloadedSize * 100 / totalSize) : "0";
	}

	public String getProgressText() {
		return getProgress() + "%";
	}

	/** the file is downloaded and in place */
	public boolean isFinished() {
		// download() writes only the .tmp file, so this also needs filePath itself to exist.
		return isCompleted() && new File(filePath).exists();
	}

	/** all bytes are in the temp file */
	public boolean isCompleted() {
		return totalSize >= 0 && downloadedSize >= totalSize;
	}

	public boolean isStopped() {
		return canceled;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void cancel(boolean canceled) {
		this.canceled = canceled;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public File getTempFile() {
		return new File(filePath + ".tmp");
	}

	public String getFilePath() {
		return filePath;
	}
}
