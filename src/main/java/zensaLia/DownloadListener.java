package zensaLia;

/**
 * Told how a plugin download goes: the hall dialog and the download service implement it.
 */
public interface DownloadListener {
	/**
	 * Each callback gets the DownloadInfo of the download it reports on.
	 */
	void onError(DownloadInfo info, String msg);

	void onFinish(DownloadInfo info);

	void onProgress(DownloadInfo info);
}
