/*
 * Stand-in for the Alipay client helpers (com.lorlarel.alipay), glue to the Alipay billing client that
 * can't be had here: only the members the code calls. No Alipay client is installed, so
 * no pay service binds: pay answers false and nothing is paid.
 */
package com.lorlarel.alipay;

import android.app.Activity;
import android.content.ServiceConnection;
import android.os.Handler;
import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public class MobileSecurePayer {
	public static final String TAG = "MobileSecurePayer";
	public final Object lock = new Object();
	public IAlixPay mAlixPay;
	public IRemoteServiceCallback mCallback;
	public boolean mbPaying;
	public Activity mActivity;
	public ServiceConnection mAlixPayConnection;

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		mActivity = activity;
		return false;
	}
}
