package unnamed;

/**
 * Receives a download's bytes in order. onData returns false to report that the write failed.
 */
public interface DownloadListener
{
	/**
	 * 写入数据
	 * 
	 * @param length
	 *            数据长度
	 * @param data
	 *            数据
	 * @return 是否成功
	 */
	boolean onData(int length, byte[] data);

	/**
	 * 完成写入
	 */
	void onFinish();

	/**
	 * 下载数据的进度
	 * 
	 * @param currentBytes
	 *            累计字节
	 */
	void onProgress(long currentBytes);
}
