package com.og.unite.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SmsManager;

import com.og.unite.main.OGSdkThran;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tests what OGSMSReceiver reports for the sent-SMS broadcast, by message kind and login state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGSMSReceiverTest {
	private final List<String> results = new ArrayList<String>();

	/** what the receiver reports for one "SENT_SMS_ACTION" with the given result code */
	private List<String> sent(int smsType, boolean loggedIn, int resultCode) {
		Application app = RuntimeEnvironment.getApplication();
		OGSMSReceiver receiver = new OGSMSReceiver();
		// A main-looper handler collects each report as "what:smsResult".
		receiver.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// smsResult is 1 for a failed send and 0 for a sent one, as the cases below show.
				results.add(msg.what + ":" + msg.getData().getInt("smsResult"));
			}
		};
		receiver.setSmsType(smsType);
		receiver.setLoggedIn(loggedIn);
		app.registerReceiver(receiver, new IntentFilter("SENT_SMS_ACTION"));
		results.clear();
		// The broadcast is ordered so the given result code is what the receiver reads from
		// getResultCode.
		app.sendOrderedBroadcast(new Intent("SENT_SMS_ACTION"), null, null, null, resultCode, null, null);
		// Idling delivers the broadcast and the handler's messages before the receiver is
		// unregistered.
		shadowOf(Looper.getMainLooper()).idle();
		app.unregisterReceiver(receiver);
		// Returns a copy, because results is cleared on the next call.
		return new ArrayList<String>(results);
	}

	@After
	public void tearDown() {
		// Cleared so that later tests do not find this test's activity set as the SDK's.
		OGSdkThran.mApp = null;
	}

	@Test
	public void sentResultIsReportedByTheKindOfMessage() {
		// the SDK's init has set its activity before any SMS goes out
		OGSdkThran.mApp = Robolectric.buildActivity(Activity.class).setup().get();
		// a pay message that failed
		assertEquals(List.of("510003:1"), sent(0, false, SmsManager.RESULT_ERROR_GENERIC_FAILURE));
		// the one-key register message of a logged-in user, sent
		assertEquals(List.of("9003:0"), sent(3, true, Activity.RESULT_OK));
		// the one-key register message failing: its own timeout answers, not the receiver
		assertEquals(List.of(), sent(3, false, SmsManager.RESULT_ERROR_NO_SERVICE));
	}
}
