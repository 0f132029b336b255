/*
 * Stand-in for Baidu's personal cloud storage SDK (com.baidu.pcs), a cloud service that can't be had here:
 * the progress listener the code extends.
 */
package com.baidu.pcs;

public abstract class BaiduPCSStatusListener {
	public abstract void onProgress(long bytes, long total);

	public long progressInterval() {
		return 1000L;
	}
}
