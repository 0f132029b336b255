package com.og.unite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.og.unite.main.OGSdkThran;

import dravovan.DownloadConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import standin.web.SdkWebServer;

/** The SDK's tests start as the game does: the SDK web stand-in on the pro config's port, then initSDK. */
public abstract class SdkTestBase {
	protected SdkWebServer web;
	protected Activity activity;

	@Before
	public void setUp() throws Exception {
		// The port must match the one the pro config points the SDK at.
		web = SdkWebServer.start(18080);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// what the manifest asks for, as a device grants it
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.READ_PHONE_STATE);
		OGSdkThran.getInstance().initSDK(activity);
		long end = System.currentTimeMillis() + 20000;
		// isMustUpdate turning true is taken as the end of init. The looper is idled meanwhile so
		// the steps init posts can run, for up to 20 s.
		while (!DownloadConfig.getInstance().isMustUpdate() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("SDK not initialised", DownloadConfig.getInstance().isMustUpdate());
	}

	@After
	public void tearDown() {
		// The server is stopped after each test so the next setUp can bind the same port again.
		web.stop();
	}
}
