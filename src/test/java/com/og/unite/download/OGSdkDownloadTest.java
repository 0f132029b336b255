package com.og.unite.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.og.unite.SdkTestBase;

import dravovan.DownloadConfig;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowStatFs;

/** The app's update: the version query of the pro config's updateUrl entry, its prompt and its download. */
@RunWith(RobolectricTestRunner.class)
public class OGSdkDownloadTest extends SdkTestBase {

	/** What getCurrerntVersion's caller is told. */
	static class Result implements OGSdkIUpdateListener {
		/**
		 * -1 means no error yet. await treats any code of 0 or more as an answer.
		 */
		volatile boolean offered;
		volatile int error = -1;

		public void onSuccess() {
			offered = true;
		}

		public void onError(int code) {
			error = code;
		}

		/**
		 * Polls for up to 20 s, idling the main looper every 20 ms so posted callbacks run. A
		 * timeout returns quietly and leaves the failure to the caller's asserts.
		 */
		void await() throws Exception {
			long end = System.currentTimeMillis() + 20000;
			while (!offered && error < 0 && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
		}
	}

	/** The version the SDK compares the published one with. */
	private static int current() {
		// The version name must be all digits, or parseInt throws NumberFormatException.
		return Integer.parseInt(DownloadConfig.getInstance().getVersionName());
	}

	@Test
	public void aNewerVersionIsPromptedAndItsConfirmDownloadsThePackageIntoTheAppsStorage() throws Exception {
		// Published one above the current version, so the server's version is newer: for example,
		// 41 becomes 42.
		web.publishApp(current() + 1, "新版本", false);
		Result result = new Result();
		OGSdkDownload.getInstance().getCurrerntVersion(result, 5000);
		result.await();
		assertTrue(result.offered);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		// the published text (and, on this host's 2G network, the code's note about it)
		assertTrue(shadowOf(prompt).getMessage().toString().startsWith("新版本"));

		// a device's free space for the download
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		// the confirm button (its label is blank in the code, so the dialog hides it)
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent start;
		// Skips other services started before the download server. If the queue runs out, start is
		// null and getComponent() throws.
		do {
			start = shadowOf(activity.getApplication()).getNextStartedService();
		} while (!start.getComponent().getClassName().equals(OGSdkDownloadServer.class.getName()));
		OGSdkDownloadServer server = Robolectric.buildService(OGSdkDownloadServer.class, start).create().get();
		// create() alone does not deliver the start intent, so onStartCommand is called by hand
		// with start id 1.
		server.onStartCommand(start, 0, 1);
		long end = System.currentTimeMillis() + 20000;
		// Waits up to 20 s for the service to call stopSelf, which ends the download.
		while (!shadowOf(server).isStoppedBySelf() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// no SD card here: the package lands in the app's own folder, as the stand-in serves it
		File apk = new File(activity.getDir("sdkAppDir", Context.MODE_PRIVATE), current() + ".apk");
		// The saved file must match byte for byte what this URL serves.
		InputStream served = new URL("http://127.0.0.1:18080/sdk/package/app.apk").openStream();
		assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void noNewerVersionIsError5() throws Exception {
		// Publishing the same version means nothing is newer, so the listener gets ERR_CODE_NO
		// instead of onSuccess.
		web.publishApp(current(), "", false);
		Result result = new Result();
		OGSdkDownload.getInstance().getCurrerntVersion(result, 5000);
		result.await();
		assertEquals(OGSdkDownload.ERR_CODE_NO, result.error);
	}

	@Test
	public void aRestartWithoutItsIntentStopsTheService() {
		// as the system restarts a sticky service after its process was killed
		OGSdkDownloadServer server = Robolectric.buildService(OGSdkDownloadServer.class).create().get();
		// A null intent with START_FLAG_RETRY must still end in stopSelf.
		server.onStartCommand(null, android.app.Service.START_FLAG_RETRY, 2);
		assertTrue(shadowOf(server).isStoppedBySelf());
	}
}
