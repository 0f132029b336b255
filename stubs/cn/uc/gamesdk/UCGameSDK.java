/*
 * Stand-in for the UC game SDK (cn.uc.gamesdk), a sign-in and billing service that can't be had here: only
 * the members the code calls. Init succeeds; login answers "not signed in" (code -1, no session id) and
 * pay answers "unpaid" (code -1, no order); the floating button is not shown.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

public class UCGameSDK {
	/** Set only by a test's own call: then payments answer paid. */
	public static boolean paid;
	private static final UCGameSDK SDK = new UCGameSDK();
	private UCCallbackListener logoutListener;
	private UCOrientation orientation;
	private UCLoginFaceType loginFace;

	public static UCGameSDK defaultSDK() {
		return SDK;
	}

	private static void check(Object listener) throws UCCallbackListenerNullException {
		if (listener == null)
			throw new UCCallbackListenerNullException();
	}

	public void setLogoutNotifyListener(UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
		this.orientation = orientation;
	}

	public void setLoginUISwitch(UCLoginFaceType loginFace) {
		this.loginFace = loginFace;
	}

	public void initSDK(Activity activity, UCLogLevel level, boolean debug, GameParamInfo info,
			UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(0, "init");
	}

	public void login(Activity activity, UCCallbackListener listener) throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(-1, "not signed in");
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener listener)
			throws UCCallbackListenerNullException {
		check(listener);
		listener.callback(paid ? 0 : -1, null);
	}

	public String getSid() {
		return "";
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
	}

	public void createFloatButton(Activity activity, UCCallbackListener listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
	}

	public void destoryFloatButton(Activity activity) {
	}
}
