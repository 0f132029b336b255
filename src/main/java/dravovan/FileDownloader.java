/*
 * Downloads a URL into a local file and reports progress to an optional DownloadListener. The body
 * is written only for a 200 reply whose declared length is positive and fits the chosen storage; a
 * gzip body is unwrapped first. After both streams close, the result is checked and failures are
 * thrown as Exception.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public class FileDownloader {
    /**
     * Static, so one flag is shared by all calls; each call resets it to false first.
     */
    private static boolean cancelled = false;

    /** 文件下载 */
    public static long downloadFile(String url, File localFile, boolean append, boolean isUseSDcard, DownloadListener listener) throws Exception {
        cancelled = false;
        HttpGet request = new HttpGet(url);
        BasicHttpParams httpParameters = new BasicHttpParams();
        // Waits up to 10 s to connect and up to 40 s for socket reads.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
        HttpConnectionParams.setSoTimeout(httpParameters, 40000);
        HttpClient client = new DefaultHttpClient(httpParameters);

        InputStream is = null;
        FileOutputStream fos = null;
        long totalTransed = -1;
        long total = 0;
        boolean hasEnoughSize = false;
        try {
            HttpResponse response = client.execute(request);
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                is = response.getEntity().getContent();
                total = response.getEntity().getContentLength();
                if (isUseSDcard) { // 下载的到sdcard
                    long bytesAvailable = OGSdkPub.getAvailableSdSize();
                    // A length of -1 (unknown) or 0 never passes, so such bodies are not written.
                    if (total > 0 && total < bytesAvailable) {
                        hasEnoughSize = true;
                    }
                } else { // 下载的到内存
                    long availableMemorySize = OGSdkPub.getFreeDataSize();
                    // Internal storage must keep 16 MiB free after the file. For example, with 100
                    // MiB free, total must be under 84 MiB.
                    if (total > 0 && total < availableMemorySize - (16 * 1024 * 1024)) {
                        hasEnoughSize = true;
                    }
                }
                if (hasEnoughSize) {
                    Header header = response.getFirstHeader("Content-Encoding");
                    if (header != null && header.getValue().equalsIgnoreCase("gzip")) {
                        is = new GZIPInputStream(is);
                    }
                    fos = new FileOutputStream(localFile, append);
                    byte[] buffer = new byte[8192];
                    int transferedCount = -1;
                    // counting starts at -1, so a complete download ends at total - 1
                    totalTransed = -1;

                    // Reads until end of stream. If the cancel flag is set, the loop stops before
                    // writing the chunk it just read.
                    while ((transferedCount = is.read(buffer)) > 0) {
                        if (cancelled) {
                            break;
                        }
                        fos.write(buffer, 0, transferedCount);
                        fos.flush();
                        totalTransed += transferedCount;
                        if(listener != null) {
                            // With total 20000 and chunks of 8192, 8192 and 3616, totalTransed
                            // goes 8191, 16383, 19999, so progress reads 40, 81, 99.
                            listener.onProgress((int)(totalTransed*100/total));
                        }

                    }
                }
            }
        } finally {
            // Output is closed before input, and both close even when execute or a read throws.
            if (fos != null) {
                fos.close();
            }
            if (is != null) {
                is.close();
            }
        }
        if (cancelled) {
            throw new Exception("Download file fail: timeout!");
        } else if (totalTransed < 0) {
            if (total > 0) {
                throw new Exception("Download file fail: " + url + "没有空间");
            } else {
                throw new Exception("Download file fail: " + url);
            }
        } else if (totalTransed != total - 1) {
            throw new Exception("Download file fail: " + url + "大小不同");
        }
        if(listener != null) {
            listener.onComplete();
        }
        // On success this equals total - 1.
        return totalTransed;
    }

}
