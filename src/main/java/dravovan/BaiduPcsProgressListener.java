/*
 * Baidu PCS status listener that ignores progress reports and returns an interval value of 1000 to
 * the library.
 */
package dravovan;

import com.baidu.pcs.BaiduPCSStatusListener;

public class BaiduPcsProgressListener extends BaiduPCSStatusListener {

	@Override
	public void onProgress(long bytes, long total) {
	}

	@Override
	public long progressInterval() {
		return 1000L;
	}

}
