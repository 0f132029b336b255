/*
 * Stand-in for the Umeng update SDK (com.umeng), an analytics service that can't be had here: only the members the code calls. No update service is
 * reached: a check answers "no update" (status 1) on the main thread, to the listener set by then; no
 * update dialog is shown.
 */
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
	private static boolean updateOnlyWifi = true;
	private static boolean updateAutoPopup = true;
	private static UmengUpdateListener updateListener;
	private static UmengDialogButtonListener dialogListener;

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		updateOnlyWifi = onlyWifi;
	}

	public static void setUpdateAutoPopup(boolean autoPopup) {
		updateAutoPopup = autoPopup;
	}

	public static void setUpdateListener(UmengUpdateListener listener) {
		updateListener = listener;
	}

	public static void setDialogListener(UmengDialogButtonListener listener) {
		dialogListener = listener;
	}

	/**
	 * The check runs here whatever setUpdateOnlyWifi was given; the real agent checks only on
	 * Wi-Fi when it is true.
	 */
	public static void update(Context context) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (updateListener != null)
					updateListener.onUpdateReturned(1, null);
			}
		});
	}

	public static void showUpdateDialog(Context context, UpdateResponse response) {
	}
}
