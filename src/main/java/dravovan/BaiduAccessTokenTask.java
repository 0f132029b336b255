/*
 * Runnable that hands the access token fixed at construction to OGSdkBaidu.startCloudBackup each
 * time it runs.
 */
package dravovan;

import com.og.unite.third.OGSdkBaidu;

public class BaiduAccessTokenTask implements Runnable {
	private final String accessToken; 
	public BaiduAccessTokenTask(String _access_token)
	{
		accessToken = _access_token;
	}
	
	@Override
	public void run() {
		OGSdkBaidu.startCloudBackup(accessToken);
	}

}
