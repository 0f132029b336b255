package dravovan;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one block of a FileDownloader2 file (thread n of the file: bytes (n-1)*block to
 * n*block-1), from where it stopped. A failure leaves getDownloadedLength() at -1, and
 * FileDownloader2 starts the block again.
 */
public class BlockDownloadThread extends Thread {
	private final FileDownloader2 downloader;
	private final URL url;
	private final File saveFile;
	private final int block;
	private int downLength;
	private final int threadId;
	private volatile boolean finished;

	public BlockDownloadThread(FileDownloader2 downloader, URL url, File saveFile, int block, int downLength, int threadId) {
		this.downloader = downloader;
		this.url = url;
		this.saveFile = saveFile;
		this.block = block;
		this.downLength = downLength;
		this.threadId = threadId;
	}

	@Override
	public void run() {
		// A block already complete from saved progress does nothing, and finished stays false.
		if (downLength < block) {
			HttpURLConnection conn = null;
			RandomAccessFile out = null;
			try {
				// Resumes inside the block: block 1000, thread 2 and 300 bytes done give
				// bytes=1300-1999.
				int start = block * (threadId - 1) + downLength;
				int end = block * threadId - 1;
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(10 * 1000);
				conn.setReadTimeout(10 * 1000);
				conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
				// A server that ignores Range answers 200 with the whole file, whose bytes would
				// land at start. So anything but 206 fails.
				if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
					throw new java.io.IOException("HTTP " + conn.getResponseCode());
				}
				InputStream in = conn.getInputStream();
				// "rwd" writes each chunk to storage before the progress after it is saved.
				out = new RandomAccessFile(saveFile, "rwd");
				out.seek(start);
				byte[] buf = new byte[8192];
				int n;
				// Cancelling stops after the current chunk, and finished is still set then.
				while (!downloader.isCancelled() && downLength < block && (n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
					downLength += n;
					downloader.saveProgress(threadId, downLength);
					downloader.addDownloadedSize(n);
				}
				in.close();
				finished = true;
			} catch (Exception e) {
				e.printStackTrace();
				// -1 marks failure. The saved progress stays at what was written.
				downLength = -1;
			} finally {
				try {
					if (out != null)
						out.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (conn != null)
					conn.disconnect();
			}
		}
	}

	public boolean isFinished() {
		return finished;
	}

	public long getDownloadedLength() {
		return downLength;
	}
}
