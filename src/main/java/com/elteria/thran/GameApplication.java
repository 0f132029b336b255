/*
 * Application subclass that passes the application context to the payment SDK's application hook
 * at process start and ignores any exception it throws.
 */
package com.elteria.thran;

import android.app.Application;

import com.mellario.pay.app.PayApplication;

public class GameApplication extends Application {
	
	/**
	 * Payment SDK application object, initialised in onCreate
	 */
	private PayApplication payApplication = new PayApplication();

	@Override
	public void onCreate() {
		try {
			payApplication.applicationOnCreat(this.getApplicationContext());
		} catch (Exception e) {
		}
		
	}

}
