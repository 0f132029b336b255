/*
 * Callbacks FileDownloader uses: onProgress after each written chunk, and onComplete once on
 * success.
 */
package dravovan;

public interface DownloadListener {
    void onProgress(int progress);
    void onComplete();
}
