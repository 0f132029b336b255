package com.og.unite.loginAcitvity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.og.unite.SdkTestBase;
import com.og.unite.data.OGSdkUser;
import com.og.unite.javascirptInterFace.JavaScriptInterFace;
import com.og.unite.login.OGSdkUCenter;

import dravovan.DownloadConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.web.SdkWebServer;

/** The SDK's H5 login page: no page script runs here, so the test calls its interface as login1.html does. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends SdkTestBase {

	/**
	 * Each round idles the main looper and then sleeps 20 ms, letting background threads post
	 * their results.
	 */
	private static void idle(int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** Runs a call of the page's script and returns what the SDK told the page: the WebView's last URL. */
	private static String answer(WebView page, Runnable script) throws Exception {
		script.run();
		// the SDK's loading dialog closes when the server has answered
		Dialog loading = ShadowDialog.getLatestDialog();
		long end = System.currentTimeMillis() + 20000;
		while (loading.isShowing() && System.currentTimeMillis() < end) {
			idle(1);
		}
		// About 500 ms more after the dialog closes, for the page callback to be loaded.
		idle(25);
		return shadowOf(page).getLastLoadedUrl();
	}

	@Test
	public void thePageRegistersAnAccountAndIsAnsweredOnEachLogin() throws Exception {
		OGSdkUCenter.getInstance().showH5LogInView(activity);
		Intent open = null;
		long end = System.currentTimeMillis() + 20000;
		// Polls up to 20 s for the intent that opens LoginActivity.
		while (open == null && System.currentTimeMillis() < end) {
			idle(1);
			open = shadowOf(activity).getNextStartedActivity();
		}
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
		WebView page = LoginActivity.getWebView(login);
		assertEquals("file:///android_asset/thran_login/login1.html", shadowOf(page).getLastLoadedUrl());
		JavaScriptInterFace sdk = (JavaScriptInterFace) shadowOf(page).getJavascriptInterface("a_androidInterFace");

		// 注册: ogReg(account, password, 1, "reg")
		String registered = answer(page, () -> sdk.ogReg("dave", "secret1", 1, "reg"));
		String prefix = "javascript:onOGhttpResult('success',";
		assertTrue(registered, registered.startsWith(prefix) && registered.endsWith(",'reg')"));
		// Cuts off the prefix and the ",'reg')" suffix.
		// "javascript:onOGhttpResult('success',{...},'reg')" leaves "{...}".
		JSONObject user = new JSONObject(registered.substring(prefix.length(), registered.length() - ",'reg')".length()));
		// the user is logged in: the platform's account holds the token the page and the SDK's user were given
		SdkWebServer.Account account = web.accountForToken(user.getString("token"));
		assertEquals("dave", account.userName);
		assertEquals(account.roleName, OGSdkUser.getInstance().getRolename());
		assertEquals(user.getString("token"), OGSdkUser.getInstance().getCerts());

		// 登录: phoneLogin(account, password, 1, "login"). The SDK DES-encrypts both with its blank key
		// (OGSdkPub.DESEncrypt gives null), so the request carries neither and the server answers 4 (missing
		// name or password), with the right password as with a wrong one.
		assertEquals("javascript:onOGhttpResult('error',4,'login')",
				answer(page, () -> sdk.phoneLogin("dave", "secret1", 1, "login")));
		assertEquals("javascript:onOGhttpResult('error',4,'login')",
				answer(page, () -> sdk.phoneLogin("dave", "wrong", 1, "login")));

		// 一键注册 with the user bind refused: the settings hold neither the SMS wait nor its port
		String settings = DownloadConfig.getInstance().getApkPath();
		// The SDK's settings text lives in the apkPath field. It is replaced with result 9005 for
		// this one call and restored in finally.
		DownloadConfig.getInstance().setApkPath("{\"result\":9005}");
		try {
			String oneTap = answer(page, () -> sdk.phoneUpOneReg("onekey"));
			// Only the callback's tag is checked.
			assertTrue(oneTap, oneTap.endsWith(",'onekey')"));
		} finally {
			DownloadConfig.getInstance().setApkPath(settings);
		}
	}
}
