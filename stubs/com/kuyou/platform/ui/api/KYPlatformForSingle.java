/*
 * Stand-in for the Kugou game platform SDK (com.kuyou.platform), a sign-in service that can't be had here:
 * only the members the code calls. Entering the game or changing account answers "not signed in": event 2
 * (enter game failed) with an "extra_error_message".
 */
package com.kuyou.platform.ui.api;

import android.app.Activity;
import android.os.Bundle;

public class KYPlatformForSingle {
	private static OnPlatformEventListener eventListener;
	private static OnPlatformEventListener platformListener;

	public static void init(Activity activity, OnPlatformEventListener events, OnPlatformEventListener platform) {
		eventListener = events;
		platformListener = platform;
	}

	private static void notSignedIn() {
		if (eventListener == null)
			return;
		Bundle data = new Bundle();
		data.putString("extra_error_message", "not signed in");
		eventListener.onEventOccur(2, data);
	}

	public static void enterGame(Activity activity) {
		notSignedIn();
	}

	public static void changeAccount(Activity activity) {
		notSignedIn();
	}
}
