package com.og.unite.third;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.bbkmobile.iqoo.payment.PaymentActivity;
import com.og.unite.SdkTestBase;
import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.charge.third.activity.DelegatePayActivity;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import dravovan.PayChannelConfig;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each vendor channel from the SDK's entry (login, or pay against the stand-in web server's order) to what the
 * vendor stand-in answers: sign-in "not signed in", billing "unpaid". The modules come from the pro config through
 * initSDK.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorChannelTest extends SdkTestBase {

	/** What a login or pay listener heard, or null. */
	static class Answer implements OGSdkIUCenter, OGSdkIPayCenter {
		/**
		 * null means the listener has heard nothing yet.
		 */
		volatile String heard;

		public void onError(int code) {
			heard = "error " + code;
		}

		public void onSuccess(OGSdkUser user) {
			heard = "signed in";
		}

		public void onPayResult(int code, String json) {
			heard = "pay " + code;
		}
	}

	/**
	 * Returns null on timeout instead of failing, so a channel expected to stay silent can pass.
	 */
	private String await(Answer answer, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (answer.heard == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return answer.heard;
	}

	@Test
	public void everyChannelEndsInItsStandInsAnswer() throws Exception {
		// sign-in: these adapters hand "not signed in" on (Ydbase and Xiaomi still ask the login server, which
		// refuses); uc, oppo, vivo, sogou, kugou, huawei and 360 only log it, so their listener hears nothing
		Map<String, String> logins = new LinkedHashMap<String, String>();
		logins.put("renren", "error 20");
		logins.put("anzhi", "error 20");
		logins.put("baidu", "error 20");
		logins.put("xiaomisdk", "error 30");
		logins.put("ydbase", "error 1004");
		for (String channel : new String[] { "uc", "oppo", "vivo", "sogou", "kugou", "huawei", "360" }) {
			logins.put(channel, null);
		}
		for (Map.Entry<String, String> login : logins.entrySet()) {
			Answer answer = new Answer();
			OGSdkUCenter.getInstance().login(activity, login.getKey(), answer);
			// Silent channels wait only 300 ms, the others up to 20 s. The channel name is the
			// assertion message.
			assertEquals(login.getKey(), login.getValue(), await(answer, login.getValue() == null ? 300 : 20000));
		}

		// billing: each channel the pay entry names, bit i of the type list or 50000 + i for the other names; not here:
		// the ones whose callback only logs (UNIPAY, UNIPAY_CHANNEL, YDMM_R without a China Mobile SIM, ICBC's page,
		// WEIXIN without the app) or that have no pay path (HUAWEI, ANZHI)
		List<String> unpaid = Arrays.asList("YDBASE_SDK", "YDMM", "UMPAY", "SENDSMS", "OPPO", "LTMINI", "EGAME",
				"XIAOMISDK", "EGAMESMS", "SINASDK", "SKYEPS", "TIANYIPAY", "YDMM_U", "SOGOU", "VIVO", "LENOVO",
				"YDBASE_SDK_DJ", "CARTOON", "UC");
		List<String> names = Arrays.asList(PayChannelConfig.channelNames);
		List<String> others = Arrays.asList(PayChannelConfig.otherChannelNames);
		for (String channel : unpaid) {
			Answer answer = new Answer();
			// A name in channelNames sets its bit: index 3 gives 1 << 3 = 8. A name in
			// otherChannelNames gives 50000 + index: index 2 gives 50002.
			int typeList = names.contains(channel) ? 1 << names.indexOf(channel) : 50000 + others.indexOf(channel);
			OGSdkPayCenter.getInstance().pay(activity, typeList, "og100001", "gold30", "", "", answer);
			if (channel.equals("VIVO")) {
				// vivo pays in its own screen, started for a result by the SDK's DelegatePayActivity
				assertEquals(null, await(answer, 300));
				ActivityController<DelegatePayActivity> delegate = Robolectric.buildActivity(DelegatePayActivity.class,
						shadowOf(activity).getNextStartedActivity()).setup();
				Intent payScreen = shadowOf(delegate.get()).getNextStartedActivityForResult().intent;
				PaymentActivity screen = Robolectric.buildActivity(PaymentActivity.class, payScreen).setup().get();
				// Hands the screen's result code and intent back to the delegate, as the system
				// does when a started-for-result activity finishes.
				shadowOf(delegate.get()).receiveResult(payScreen, shadowOf(screen).getResultCode(),
						shadowOf(screen).getResultIntent());
			}
			// Every listed channel must end in pay code 3.
			assertEquals(channel, "pay 3", await(answer, 20000));
		}
	}
}
