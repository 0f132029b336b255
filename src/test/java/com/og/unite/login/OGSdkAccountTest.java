/*
 * Runs the account jobs through the SDK's own classes against the inherited web server field:
 * guest and named login, registration, password change, SMS code registration and the server URL
 * map. The tests also inspect or change that server with lastCode, putServerInfo and register.
 * Every call is handed a Result whose await pumps the main looper and returns the reply as JSON,
 * or {"error": code} when only onError fired. The login and register helpers call init on the
 * shared OGSdkUser singleton before setting the name and password. Tests that repoint
 * OGSdkConstant URLs restore them in finally.
 */
package com.og.unite.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.og.unite.SdkTestBase;
import com.og.unite.data.OGSdkUser;
import com.og.unite.identify.OGSdkIdentifyCenter;
import com.og.unite.password.OGSDKChangePasswordCenter;
import com.og.unite.serverInfo.OGSdkServerInfoCenter;

import dravovan.OGSdkConstant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The account jobs through the SDK's own classes against the stand-in web server of the pro config. */
@RunWith(RobolectricTestRunner.class)
public class OGSdkAccountTest extends SdkTestBase {

	/** What a callback handed back: a user, an error code or a JSON text. */
	static class Result implements OGSdkIUCenter, com.og.unite.password.OGSdkIChangePasswordCenter,
			com.og.unite.identify.OGSdkIdentify, com.og.unite.serverInfo.OGSdkServerInfo {
		/**
		 * Each callback sets this last, and await polls it.
		 */
		volatile boolean done;
		/**
		 * This keeps -1 unless onError runs. await reports it only when no JSON text arrived.
		 */
		volatile int error = -1;
		volatile String json;

		/**
		 * The user's message text is the server's JSON reply, which await parses.
		 */
		public void onSuccess(OGSdkUser user) {
			json = user.getMsg();
			done = true;
		}

		/**
		 * Only the error is stored. json stays null, so await builds {"error": code}.
		 */
		public void onError(int code) {
			error = code;
			done = true;
		}

		public void onChangeResult(String result) {
			json = result;
			done = true;
		}

		public void onIdentifyResult(String result) {
			json = result;
			done = true;
		}

		/**
		 * Polls for at most 20 s, idling the main looper and sleeping 20 ms per pass. When json is
		 * null, for example after onError, it returns {"error": error}. A non-JSON text makes the
		 * JSONObject constructor throw.
		 */
		JSONObject await() throws Exception {
			long end = System.currentTimeMillis() + 20000;
			while (!done && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue("no answer", done);
			return json == null ? new JSONObject().put("error", error) : new JSONObject(json);
		}
	}

	/**
	 * Null name and password give the guest login. Type 4 is passed as it stands.
	 */
	private JSONObject login(String name, String password) throws Exception {
		OGSdkUser user = OGSdkUser.getInstance();
		user.init();
		user.setUsername(name);
		user.setPassword(password);
		Result result = new Result();
		OGSdkUCenter.getInstance().loginPlatform(activity, user, 4, result);
		return result.await();
	}

	/**
	 * Registration takes no activity, unlike login.
	 */
	private JSONObject register(String name, String password) throws Exception {
		OGSdkUser user = OGSdkUser.getInstance();
		user.init();
		user.setUsername(name);
		user.setPassword(password);
		Result result = new Result();
		OGSdkUCenter.getInstance().regPlatform(user, result);
		return result.await();
	}

	@Test
	public void guestLoginKeepsTheDevicesAccount() throws Exception {
		JSONObject first = login(null, null);
		assertEquals(0, first.getInt("result"));
		assertNotNull(first.getString("token"));
		// A second guest login on the same device returns the same roleName as the first.
		assertEquals(first.getString("roleName"), login(null, null).getString("roleName"));
	}

	@Test
	public void registerThenLogin() throws Exception {
		JSONObject registered = register("alice", "secret1");
		assertEquals(0, registered.getInt("result"));
		JSONObject loggedIn = login("alice", "secret1");
		assertEquals(registered.getString("roleName"), loggedIn.getString("roleName"));
		// Registering a name that is already taken fails through onError with 2.
		assertEquals(2, register("alice", "other").getInt("error"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		register("bob", "secret1");
		// A wrong password gives 5, and an unknown user gives 6.
		assertEquals(5, login("bob", "wrong").getInt("error"));
		assertEquals(6, login("nobody", "secret1").getInt("error"));
	}

	@Test
	public void changePasswordThenLoginWithTheNewOne() throws Exception {
		register("carol", "secret1");
		Result result = new Result();
		// Type 2 is passed through. The reply's result is 0 on success and 5 when the old password
		// is wrong, as the second call shows.
		OGSDKChangePasswordCenter.getInstance().changePasswordByUserId(activity, "carol", "secret1", "secret2", 2, result);
		assertEquals(0, result.await().getInt("result"));
		assertEquals(0, login("carol", "secret2").getInt("result"));
		// After the change, the old password is refused like any wrong password.
		assertEquals(5, login("carol", "secret1").getInt("error"));

		result = new Result();
		OGSDKChangePasswordCenter.getInstance().changePasswordByUserId(activity, "carol", "wrong", "secret3", 2, result);
		assertEquals(5, result.await().getInt("result"));
	}

	@Test
	public void phoneRegisterChecksTheSmsCode() throws Exception {
		Result code = new Result();
		OGSdkIdentifyCenter.getInstance().getIdentify("13800000001", 1, 2, code);
		assertEquals(0, code.await().getInt("result"));
		// lastCode reads the code the server recorded for this number.
		String sent = web.lastCode("13800000001");
		assertNotNull(sent);

		Result wrong = new Result();
		// Picks a code that surely differs from the sent one: 000001 when sent is 000000,
		// otherwise 000000. That wrong code gives error 3.
		OGSdkUCenter.getInstance().regDownPlatform("13800000001", sent.equals("000000") ? "000001" : "000000", wrong);
		assertEquals(3, wrong.await().getInt("error"));
		Result right = new Result();
		OGSdkUCenter.getInstance().regDownPlatform("13800000001", sent, right);
		assertEquals("13800000001", right.await().getString("phone"));
	}

	@Test
	public void backupUrlsOfTheServerMapLeaveTheMainOnes() throws Exception {
		// Base of the local server's /sdk/ endpoints on port 18080.
		String base = "http://127.0.0.1:18080/sdk/";
		// the URL map that init asks for comes first
		long end = System.currentTimeMillis() + 20000;
		// This loop only sleeps and never idles the looper, so the value must be set by another
		// thread. A non-empty changePasswordBackupUrl marks that the URL map requested at init has
		// arrived.
		while (OGSdkConstant.changePasswordBackupUrl.length() == 0 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		web.putServerInfo("sdk_client", "charge_url", base + "chargeBackup");
		web.putServerInfo("sdk_client", "changePassword_url", base + "changePasswordBackup");
		Result info = new Result();
		OGSdkServerInfoCenter.getInstanceSdk().getServerInfo(activity, "sdk_client", info);
		assertEquals(0, info.await().getInt("result"));
		// After the refresh, the main URLs keep their values and the backup URLs take the map's
		// new entries.
		assertEquals(base + "charge", OGSdkConstant.chargeUrl);
		assertEquals(base + "chargeBackup", OGSdkConstant.chargeBackupUrl);
		assertEquals(base + "changePassword", OGSdkConstant.changePasswordUrl);
		assertEquals(base + "changePasswordBackup", OGSdkConstant.changePasswordBackupUrl);

		// a new backup server is taken from the same list that names it
		web.putServerInfo("sdk_client", "server_back_url", base + "serverBackup");
		Result again = new Result();
		OGSdkServerInfoCenter.getInstanceSdk().getServerInfo(activity, "sdk_client", again);
		again.await();
		// the list is read on the request's thread just after the caller is answered
		end = System.currentTimeMillis() + 5000;
		// await returns when the caller is answered, so the test keeps polling until serverBackUrl
		// changes, for up to 5 s.
		while (!OGSdkConstant.serverBackUrl.equals(base + "serverBackup") && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertEquals(base + "serverBackup", OGSdkConstant.serverBackUrl);
	}

	@Test
	public void theAppsOtherAsyncTasksRunAfterInit() throws Exception {
		final java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(1);
		// An AsyncTask of the app's own kind must still get to run its background step within 10
		// s.
		new android.os.AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... params) {
				ran.countDown();
				return null;
			}
		}.execute();
		assertTrue(ran.await(10, java.util.concurrent.TimeUnit.SECONDS));
	}

	@Test
	public void aReplyThatIsNotJsonStillAnswersTheSmsCodeAndChangePassword() throws Exception {
		// a server error page in place of JSON
		web.register("/sdk/busy", form -> "<html>busy</html>");
		String identifyUrl = OGSdkConstant.identifyUrl;
		String changePasswordUrl = OGSdkConstant.changePasswordUrl;
		OGSdkConstant.identifyUrl = "http://127.0.0.1:18080/sdk/busy";
		OGSdkConstant.changePasswordUrl = "http://127.0.0.1:18080/sdk/busy";
		try {
			Result code = new Result();
			OGSdkIdentifyCenter.getInstance().getIdentify("13800000001", 1, 2, code);
			// The unparsable reply reaches the SMS code caller as result "7002", which is a
			// string, and reaches the change password caller as result 2.
			assertEquals("7002", code.await().getString("result"));
			Result change = new Result();
			OGSDKChangePasswordCenter.getInstance().changePasswordByUserId(activity, "carol", "secret1", "secret2", 2, change);
			assertEquals(2, change.await().getInt("result"));
		} finally {
			// Restores both URLs so later tests use the normal endpoints.
			OGSdkConstant.identifyUrl = identifyUrl;
			OGSdkConstant.changePasswordUrl = changePasswordUrl;
		}
	}
}
