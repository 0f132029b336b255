package com.og.unite.getui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.igexin.sdk.PushManager;
import com.og.unite.main.OGSdkThran;

import dravovan.InitSdkTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGPushReceiverTest {
	/**
	 * mApp is static, so it is cleared to keep this activity out of later tests.
	 */
	@After
	public void tearDown() {
		OGSdkThran.mApp = null;
	}

	@Test
	public void aPushAfterTheSdkInitReachesTheReceiver() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The permission is granted before the init runs.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
		// the SDK's init reads the pro config's "getui" switch and starts Getui
		OGSdkThran.mApp = activity;
		new InitSdkTask(OGSdkThran.getInstance(), activity).initSdk();

		// arrive must report delivery, and the main looper is then idled so the receiver's log
		// line is written before the check.
		assertTrue(PushManager.getInstance().arrive("task1", "msg1", "hello".getBytes()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("GetuiSdkDemo").stream().anyMatch(l -> l.msg.equals("Got Payload:hello")));
	}
}
