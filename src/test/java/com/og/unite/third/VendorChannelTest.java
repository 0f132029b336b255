package com.og.unite.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.og.unite.charge.OGSdkIPayCenter;
import com.og.unite.charge.OGSdkPayCenter;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.data.OGSdkUser;
import com.og.unite.login.OGSdkIUCenter;
import com.og.unite.login.OGSdkUCenter;
import com.og.unite.main.OGSdkThran;
import dravovan.DownloadConfig;
import com.og.unite.common.OGSdkPub;
import dravovan.ThirdPartyFactory;
import dravovan.ThranSdkBase;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A vendor channel from the SDK's entry to the vendor stand-in's answer: sign-in answers "not signed in",
 * billing answers "unpaid". Modules are set up as loadModle sets up a pro entry (class by name, then init).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorChannelTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		OGSdkThran.mApp = activity;
		DownloadConfig.getInstance().setMustUpdate(true);
	}

	private void loadModule(String name, String className, String entry) {
		OGSdkThran.mTypeConfig.put(name, className);
		ThirdPartyFactory.getThirdInstance(activity, name).init(entry);
	}

	/** Every vendor entry of the pro config loads through loadModle and is found by its channel name. */
	@Test
	public void proModuleListReachesEveryVendorAdapter() throws Exception {
		assertTrue(OGSdkThran.loadModle());
		JSONArray modules = new JSONObject(OGSdkPub.readStream(activity.getAssets().open("pro")).substring(1))
				.getJSONArray("modle");
		Set<String> adapters = new HashSet<String>();
		for (int i = 0; i < modules.length(); i++) {
			String name = modules.getJSONObject(i).getString("name");
			String cls = modules.getJSONObject(i).getString("package");
			if (cls.startsWith("com") && !name.equals("thran")) {
				OGSdkThran.mTypeConfig.put(name, cls); // unipay, sendsms, ydmm_u are InitSdkTask's
				ThranSdkBase module = ThirdPartyFactory.getThirdInstance(activity, name);
				assertNotNull(name, module);
				assertEquals(name, cls, module.getClass().getName());
				adapters.add(cls);
			}
		}
		assertEquals(33, adapters.size());
	}

	@Test
	public void renrenLoginIsNotSignedIn() {
		loadModule("renren", "com.og.unite.third.OGSdkRenren", "{\"appid\":\"1\",\"appKey\":\"k\",\"secretKey\":\"s\","
				+ "\"login\":\"yes\",\"pay\":\"no\",\"loginUrl\":\"http://127.0.0.1/login\",\"verify\":\"no\",\"loginType\":5}");
		final int[] error = { 0 };
		OGSdkUCenter.getInstance().login(activity, "renren", new OGSdkIUCenter() {
			public void onError(int code) {
				error[0] = code;
			}

			public void onSuccess(OGSdkUser user) {
				fail("signed in");
			}
		});
		assertEquals(20, error[0]);
	}

	@Test
	public void lenovoPayIsUnpaid() {
		loadModule("lenovo", "com.og.unite.charge.third.LenovoThird", "{\"name\":\"lenovo\",\"pay\":\"yes\"}");
		final int[] code = { -1 };
		final String[] result = { null };
		OGSdkChargeControl.getInstance(activity).setParameters("role", "p1", "o1", "", OGSdkPayCenter.getInstance(),
				new OGSdkIPayCenter() {
					public void onPayResult(int resultCode, String json) {
						code[0] = resultCode;
						result[0] = json;
					}
				});
		// the pay server's answer for the order, as HttpPostTask hands it on
		OGSdkPayCenter.getInstance().onReceive(1, "{\"result\":0,\"payType\":\"LENOVO\",\"clientExData\":\"\","
				+ "\"statement\":\"S1\",\"payCode\":\"P1\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, code[0]);
		assertTrue(result[0], result[0].contains("S1"));
	}
}
