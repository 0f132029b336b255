package com.og.unite.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGSdkLogActivityTest {
	/**
	 * The connect-log switch is static, so it is reset here; otherwise a later test in the same
	 * JVM would start with logging on.
	 */
	@After
	public void tearDown() {
		OGSDKUserConfig.setConnectLog(false);
	}

	/**
	 * Sends a full touch pair at (5, 5), DOWN then UP 50 ms later with the same down time, so the
	 * view handles a real touch rather than a performClick call.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	@Test
	public void tappingTheLogButtonShowsTheLoggedLinesOfTheChosenLog() {
		// The switch is set before the two writes so both lines are recorded.
		OGSDKUserConfig.setConnectLog(true);
		OGSdkLogActivity.writeLog1("login sent", false);
		OGSdkLogActivity.writeLog2("pay sent", false);
		OGSdkLogActivity activity = Robolectric.buildActivity(OGSdkLogActivity.class).setup().get();
		assertEquals(View.GONE, activity.getLogPanel().getVisibility());

		tap(activity.getToggleButton());
		assertEquals(View.VISIBLE, activity.getLogPanel().getVisibility());
		assertEquals(View.VISIBLE, activity.getLogScroll().getVisibility());
		assertEquals("login sent\r\n", activity.getLogText().getText().toString());

		activity.findViewById(124).performClick();	// Log-2
		assertEquals("pay sent\r\n", activity.getLogText().getText().toString());

		tap(activity.getToggleButton());
		assertEquals(View.GONE, activity.getLogPanel().getVisibility());
	}
}
