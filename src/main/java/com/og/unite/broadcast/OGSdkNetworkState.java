package com.og.unite.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.og.unite.common.OGSdkPub;

import dravovan.DownloadConfig;

/**
 * Waits for WiFi to come on while the SDK has no unique id, then takes the WiFi MAC as that id.
 */
public class OGSdkNetworkState extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
		// This acts only on the enabled state and only while no id is stored, so later WiFi
		// toggles keep the first id.
		if (state == WifiManager.WIFI_STATE_ENABLED && DownloadConfig.getInstance().getTitle() == null) {
			String id = OGSdkPub.getUniqueID(4);
			// A null or empty id is not stored, so the next enable tries again.
			if (id != null && id.length() > 0) {
				DownloadConfig.getInstance().setTitle(id);
			}
		}
	}
}
