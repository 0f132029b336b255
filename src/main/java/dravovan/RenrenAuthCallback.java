/*
 * Renren authorization listener. Cancelling either the auth or the login reports error 21 to
 * OGSdkRenren's login callback, and an auth error reports 20. Completion logs the Renren object
 * and starts account binding when a session key is present.
 */
package dravovan;

import android.os.Bundle;

import com.og.unite.common.OGSdkPub;
import com.og.unite.third.OGSdkRenren;
import com.renren.api.connect.android.exception.RenrenAuthError;
import com.renren.api.connect.android.view.RenrenAuthListener;

public class RenrenAuthCallback implements RenrenAuthListener {
	final OGSdkRenren renren;
	public RenrenAuthCallback(OGSdkRenren ogsdkrenren) {
		renren = ogsdkrenren;
	}

	public void onCancelAuth(Bundle bundle) {
		OGSdkRenren.getLoginCallback().onError(21);
	}

	public void onCancelLogin() {
		OGSdkRenren.getLoginCallback().onError(21);
	}

	public void onComplete(Bundle bundle) {
		OGSdkPub.writeFileLog(1, "[OGSdkRenren].sdkAuthListener()[onComplete]...");
		OGSdkPub.writeFileLog(1,
				(new StringBuilder(
						"[OGSdkRenren].sdkAuthListener()[onComplete]...mRenRen="))
						.append(OGSdkRenren.getRenren(renren)).toString());
		// the session key is a credential, so only its presence is logged
		OGSdkPub.writeFileLog(
				1,
				(new StringBuilder(
						"[OGSdkRenren].sdkAuthListener()[onComplete]...sessionKey="))
						.append(OGSdkRenren.getRenren(renren).getSessionKey() != null ? "***" : null)
						.toString());
		// Binding needs a key of at least two characters; a null or one-character key, such as
		// "a", ends the flow without any callback.
		String s = OGSdkRenren.getRenren(renren).getSessionKey();
		if (s != null && s.length() > 1)
			OGSdkRenren.startBindUserAccount(renren);
	}

	public void onRenrenAuthError(RenrenAuthError renrenautherror) {
		OGSdkRenren.getLoginCallback().onError(20);
	}
}
