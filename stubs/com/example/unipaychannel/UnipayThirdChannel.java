/*
 * Stand-in for the China Unicom channel billing library (com.example.unipaychannel), a billing service that
 * can't be had here: only the members the code calls. It charges nothing and reports nothing, so an order
 * stays unpaid.
 */
package com.example.unipaychannel;

import android.app.Activity;

public class UnipayThirdChannel {
	private static final UnipayThirdChannel INSTANCE = new UnipayThirdChannel();
	private Activity activity;
	private String config;

	public static UnipayThirdChannel getInstance() {
		return INSTANCE;
	}

	public void setmActivity(Activity activity) {
		this.activity = activity;
	}

	public void init(String config) {
		this.config = config;
	}

	public void UnipayThirdChannelPay(String productId, String cost, String statement, String game,
			String channel, String productName) {
	}
}
