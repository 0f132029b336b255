/*
 * Stand-in for the Kugou game platform SDK (com.kuyou.platform), a sign-in service that can't be had here:
 * the platform event listener the code implements.
 */
package com.kuyou.platform.ui.api;

import android.os.Bundle;

public interface OnPlatformEventListener {
	void onEventOccur(int event, Bundle data);
}
