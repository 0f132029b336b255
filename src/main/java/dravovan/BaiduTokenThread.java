/*
 * Runnable that BaiduOAuthListener starts on a new thread; it calls OGSdkBaidu.queryAppFiles with
 * the access token it was created with.
 */
package dravovan;

import com.og.unite.third.OGSdkBaidu;

class BaiduTokenThread implements Runnable {
	private final String accessToken;
	final BaiduOAuthListener listener;
	
	BaiduTokenThread(BaiduOAuthListener _listener, String access_token) {
		listener = _listener;
		accessToken = access_token;
	}
	
	@Override
	public void run() {
		OGSdkBaidu.queryAppFiles(accessToken);
	}
}
