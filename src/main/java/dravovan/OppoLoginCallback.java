/*
 * Login-screen callback for Oppo. Both outcomes are written to the file log, and only success
 * moves the login on, by asking the OGSdkOppo adapter for the user's info.
 */
package dravovan;

import com.nearme.gamecenter.open.api.ApiCallback;
import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkOppo;

public class OppoLoginCallback implements ApiCallback {
	final OGSdkOppo oppo;
	public OppoLoginCallback(OGSdkOppo ogsdkoppo) {
		oppo = ogsdkoppo;
	}

	/**
	 * Failure ends here with a log entry; nothing is reported to any login callback.
	 */
	public void onFailure(String s, int i) {
		OGSdkPub.writeFileLog(1, (new StringBuilder(
				"oppo\u767b\u5F55\u754C\u9762\u8C03\u8D77\u5931\u8D25\uFF01\u9519\u8BEF\u5185\u5BB9\uFF1A"))
				.append(s).append("--\u9519\u8BEF\u7801\uFF1A").append(i)
				.toString());
	}

	public void onSuccess(String s, int i) {
		OGSdkPub.writeFileLog(1, (new StringBuilder(
				"oppo\u767b\u5F55\u754C\u9762\u6210\u529F\u8C03\u8D77...\u6210\u529F\u5185\u5BB9\uFF1A"))
				.append(s).append("--\u6210\u529F\u7801\uFF1A").append(i)
				.toString());
		OGSdkOppo.requestUserInfo(oppo);
	}
}
