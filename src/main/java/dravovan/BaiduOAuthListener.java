/*
 * Turns Baidu OAuth results into login state. A cancel reports error 21 and an exception reports
 * error 20 to the shared login callback. A completed response fills the OGSdkUser singleton and
 * then binds this SDK instance. When verification is enabled and a token is present, a new thread
 * also queries app files with that token.
 */
package dravovan;

import com.baidu.oauth.BaiduOAuth;
import com.og.unite.data.OGSdkUser;
import com.og.unite.third.OGSdkBaidu;

public class BaiduOAuthListener implements BaiduOAuth.OAuthListener {
	final OGSdkBaidu baiduSdk;
	public BaiduOAuthListener(OGSdkBaidu _sdk) {
		baiduSdk=_sdk;
	}
	@Override
	public void onCancel() {
		OGSdkBaidu.getLoginCallback().onError(21);
	}
	
	
	@Override
	public void onComplete(BaiduOAuth.BaiduOAuthResponse response) {
		// A null response does nothing at all: no error code reaches the login callback and
		// OGSdkUser is left untouched.
		if (response!=null) {
			String accessToken = response.getAccessToken();
			if(baiduSdk.isVerifyEnabled()&& accessToken!=null)
			{
				Thread thread = new Thread(new BaiduTokenThread(this, accessToken));
				thread.start();
			}
			OGSdkUser.getInstance().init();
			OGSdkUser.getInstance().setThirdAppId(response.getUserName());
			OGSdkUser.getInstance().setThirdDigitalName(response.getAccessToken());
			OGSdkUser.getInstance().setThirdAppId(baiduSdk.mAppKey);
			OGSdkUser.getInstance().setCheck(true);
			OGSdkUser.getInstance().setLoginType(baiduSdk.mLoginType);
			OGSdkBaidu.bindWith(baiduSdk);
		}
	}
	@Override
	public void onException(String message) {
		OGSdkBaidu.getLoginCallback().onError(20);
	}

}
