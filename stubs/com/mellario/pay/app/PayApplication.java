/*
 * Stand-in for the SkyPay SDK's application hook (com.mellario.pay.app), part of a billing service that
 * can't be had here: only the members the code calls. It keeps the context it is given and starts nothing.
 */
package com.mellario.pay.app;

import android.content.Context;

public class PayApplication {
	private Context context;

	public void applicationOnCreat(Context context) {
		this.context = context;
	}
}
