/*
 * Stand-in for the Alipay client's pay service interface (com.alipay.android.app), a billing service that
 * can't be had here: only the members the code calls. No Alipay client is installed, so no service binds;
 * a bound stand-in pays nothing and answers with an empty result (unpaid).
 */
package com.alipay.android.app;

import android.os.IBinder;

public interface IAlixPay {
	void registerCallback(IRemoteServiceCallback callback);

	void unregisterCallback(IRemoteServiceCallback callback);

	String Pay(String orderInfo);

	abstract class Stub {
		public static IAlixPay asInterface(IBinder binder) {
			if (binder == null)
				return null;
			return new IAlixPay() {
				public void registerCallback(IRemoteServiceCallback callback) {
				}

				public void unregisterCallback(IRemoteServiceCallback callback) {
				}

				public String Pay(String orderInfo) {
					return "";
				}
			};
		}
	}
}
