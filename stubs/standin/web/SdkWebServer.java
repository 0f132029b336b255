package standin.web;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the account SDK's web server (the platform behind the SDK's pro config URLs), on
 * 127.0.0.1: register, login (guest by device, account, phone), change password, bind and unbind
 * a phone, SMS codes, server info, display name, the user settings of the H5 login page, the pay
 * plugins' update check (the pro config's updateUrl and isDelUrl), the app's version query (versionUrl) and
 * the packages of the published versions (the app's downloadUrl, the plugins' package).
 * Accounts live in memory and are checked. It sends no SMS: a code it makes is printed to its log,
 * and it never receives one, so a one-key register (which waits for an SMS from the device) is
 * refused. Signs are not checked: the code's digest name is blank, so every sign arrives empty.
 * Other stand-ins add their endpoints with {@link #register}.
 */
public class SdkWebServer {
	private final HttpServer server;
	private final int port;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, Account> byName = new HashMap<String, Account>();
	private final Map<String, Account> byDevice = new HashMap<String, Account>();
	private final Map<String, Account> byPhone = new HashMap<String, Account>();
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Map<String, Integer> codeCounts = new HashMap<String, Integer>();
	private final Map<String, Map<String, String>> serverInfo = new HashMap<String, Map<String, String>>();
	private int nextRole = 100001;
	// the pay plugins' version the platform publishes (the SDK's own, 3.0.5, unless a caller publishes a newer
	// one) and the update each group was offered
	private long pluginVersion = 305;
	private final Map<String, Long> offered = new HashMap<String, Long>();
	// the app version the platform publishes (the app's own versionCode, 1, unless a caller publishes another),
	// its update text and whether the update is forced
	private int appVersion = 1;
	private String appInfo = "";
	private boolean appForce;

	/** One account of the platform. */
	public static class Account {
		public String roleName;
		public String userName;
		public String password = "";
		public String phone = "";
		public String displayName = "";
		public String token = "";
		public int sex;
	}

	/** Answers one form-posted request with a JSON text. */
	public interface Endpoint {
		String answer(Map<String, String> form) throws JSONException;
	}

	public SdkWebServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		this.port = server.getAddress().getPort();
		register("/sdk/login", this::login);
		register("/sdk/reg", this::reg);
		register("/sdk/identify", this::identify);
		register("/sdk/changePassword", this::changePassword);
		register("/sdk/bind", this::bind);
		register("/sdk/unbind", this::unbind);
		register("/sdk/serverInfo", this::serverInfo);
		register("/sdk/displayName", this::displayName);
		register("/sdk/userBind", form -> new JSONObject().put("result", 0).put("moWaitTime", 30)
				.put("moPort", "10690000").toString());
		register("/sdk/authUser", this::authUser);
		register("/sdk/update", this::update);
		register("/sdk/updateDel", this::updateDel);
		register("/sdk/version", form -> new JSONObject().put("verCode", appVersion).put("updateInfo", appInfo)
				.put("force", appForce).toString());
		server.createContext("/sdk/package/", this::servePackage);
		PayEndpoints.register(this);
		String base = "http://127.0.0.1:" + this.port + "/sdk/";
		Map<String, String> sdk = new LinkedHashMap<String, String>();
		sdk.put("login_url", base + "login");
		sdk.put("reg_url", base + "reg");
		sdk.put("changePassword_url", base + "changePassword");
		sdk.put("server_back_url", base + "serverInfo");
		serverInfo.put("sdk_client", sdk);
	}

	public static SdkWebServer start(int port) throws IOException {
		SdkWebServer web = new SdkWebServer(port);
		web.server.start();
		System.out.println("[SdkWebServer] listening on 127.0.0.1:" + web.port);
		return web;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return port;
	}

	public void register(String path, Endpoint endpoint) {
		server.createContext(path, new FormHandler(endpoint));
	}

	/** The propName/propValue pairs that server info answers for an app id. */
	public synchronized void putServerInfo(String appId, String name, String value) {
		Map<String, String> props = serverInfo.get(appId);
		if (props == null) {
			props = new LinkedHashMap<String, String>();
			serverInfo.put(appId, props);
		}
		props.put(name, value);
	}

	/** Publishes a version of the pay plugins; its package is served under /sdk/package/. */
	public synchronized void publishPlugins(long version) {
		pluginVersion = version;
	}

	/** Publishes a version of the app, the text its update prompt shows and whether the update is forced. */
	public synchronized void publishApp(int version, String info, boolean force) {
		appVersion = version;
		appInfo = info;
		appForce = force;
	}

	/** The account a login handed this token to, or null. */
	public synchronized Account accountForToken(String token) {
		for (Account account : byName.values()) {
			if (account.token.equals(token)) {
				return account;
			}
		}
		return null;
	}

	/** The last SMS code made for a phone (what the SMS would have carried), or null. */
	public synchronized String lastCode(String phone) {
		return codes.get(phone);
	}

	private class FormHandler implements HttpHandler {
		private final Endpoint endpoint;

		FormHandler(Endpoint endpoint) {
			this.endpoint = endpoint;
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String answer;
			try {
				Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
				synchronized (SdkWebServer.this) {
					answer = endpoint.answer(form);
				}
			} catch (JSONException e) {
				answer = "{\"result\":4}";
			}
			System.out.println("[SdkWebServer] " + exchange.getRequestURI().getPath() + " -> " + answer);
			byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream os = exchange.getResponseBody();
			os.write(bytes);
			os.close();
		}
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static Map<String, String> parseForm(String body) {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? null : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			form.put(name, value);
		}
		return form;
	}

	private static JSONObject json(Map<String, String> form, String name) throws JSONException {
		String text = form.get(name);
		return new JSONObject(text == null ? "{}" : text);
	}

	private static String text(JSONObject json, String name) {
		String value = json.optString(name, "");
		return "null".equals(value) ? "" : value;
	}

	private static String result(int code) {
		return "{\"result\":" + code + "}";
	}

	private Account create(String userName, String password, int sex) {
		Account account = new Account();
		account.roleName = "og" + nextRole++;
		account.userName = userName == null ? account.roleName : userName;
		account.password = password == null ? "" : password;
		account.sex = sex;
		byName.put(account.userName, account);
		return account;
	}

	/** The answer of a login or register: the account and a fresh token. */
	private String loggedIn(Account account) throws JSONException {
		account.token = UUID.randomUUID().toString();
		return new JSONObject().put("result", 0).put("roleName", account.roleName)
				.put("userName", account.userName).put("password", account.password)
				.put("token", account.token).put("sex", account.sex)
				.put("disIsValid", account.phone.length() > 0).put("phone", account.phone).toString();
	}

	private static String device(JSONObject json) {
		String device = text(json, "phoneuuid");
		return device.length() > 0 ? device : text(json, "mac");
	}

	// loginType 0 guest (the device's guest account), 1 account, 3 phone; 4 missing name or
	// password, 5 bad password, 6 no such account.
	private String login(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "login");
		int loginType = json.optInt("loginType", -1);
		if (loginType == 0) {
			String device = device(json);
			if (device.length() == 0) {
				return result(4);
			}
			Account guest = byDevice.get(device);
			if (guest == null) {
				guest = create(null, null, 0);
				byDevice.put(device, guest);
			}
			return loggedIn(guest);
		}
		String name = text(json, "username");
		String password = text(json, "password");
		if (name.length() == 0 || password.length() == 0) {
			return result(4);
		}
		Account account = loginType == 3 ? byPhone.get(name) : byName.get(name);
		if (account == null) {
			return result(6);
		}
		if (!account.password.equals(password)) {
			return result(5);
		}
		return loggedIn(account);
	}

	// regType 1 account, 3 one key (needs an SMS from the device: never received here), 4 phone with
	// its SMS code; 2 name taken, 3 bad code, 4 missing fields, 10 no SMS received.
	private String reg(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "reg");
		int regType = json.optInt("regType", -1);
		if (regType == 1) {
			String name = text(json, "username");
			String password = text(json, "password");
			if (name.length() == 0 || password.length() == 0) {
				return result(4);
			}
			if (byName.containsKey(name)) {
				return result(2);
			}
			return loggedIn(create(name, password, json.optInt("sex")));
		}
		if (regType == 4) {
			String phone = text(json, "phone");
			if (phone.length() == 0) {
				return result(4);
			}
			if (byPhone.containsKey(phone)) {
				return result(2);
			}
			if (!takeCode(phone, text(json, "validateMess"))) {
				return result(3);
			}
			Account account = create(phone, Long.toString(100000 + random.nextInt(900000)), 0);
			account.phone = phone;
			byPhone.put(phone, account);
			return loggedIn(account);
		}
		return result(10);
	}

	private boolean takeCode(String phone, String code) {
		String expected = codes.get(phone);
		if (expected == null || !expected.equals(code)) {
			return false;
		}
		codes.remove(phone);
		return true;
	}

	// mrType 2 reset password and 4 unbind need a bound phone (9), 3 bind a free one (8); more than
	// five codes for a number: mrLimitType 2.
	private String identify(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "info");
		String phone = text(json, "mobile");
		int mrType = json.optInt("mrType");
		JSONObject answer = new JSONObject().put("mrLimit", 5).put("mrLimitType", 0);
		if (phone.length() == 0) {
			return answer.put("result", 4).toString();
		}
		if (mrType == 3 && byPhone.containsKey(phone)) {
			return answer.put("result", 8).toString();
		}
		if ((mrType == 2 || mrType == 4) && !byPhone.containsKey(phone)) {
			return answer.put("result", 9).toString();
		}
		Integer count = codeCounts.get(phone);
		count = count == null ? 1 : count + 1;
		if (count > 5) {
			return answer.put("result", 1).put("mrLimitType", 2).toString();
		}
		codeCounts.put(phone, count);
		String code = Integer.toString(100000 + random.nextInt(900000));
		codes.put(phone, code);
		System.out.println("[SdkWebServer] SMS to " + phone + ": " + code);
		return answer.put("result", 0).toString();
	}

	// changeType 0: name and old password; 2: the phone and its SMS code. 2 bad code, 4 bad params,
	// 5 old password wrong, 7 new password empty.
	private String changePassword(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "info");
		String name = text(json, "username");
		String newPassword = text(json, "newPassword");
		if (name.length() == 0) {
			return result(4);
		}
		if (newPassword.length() == 0) {
			return result(7);
		}
		Account account;
		if (json.optInt("changeType") == 2) {
			account = byPhone.get(name);
			if (account == null) {
				return result(4);
			}
			if (!takeCode(name, text(json, "validateMess"))) {
				return result(2);
			}
		} else {
			account = byName.get(name);
			if (account == null) {
				return result(4);
			}
			if (!account.password.equals(text(json, "password"))) {
				return result(5);
			}
		}
		account.password = newPassword;
		account.token = UUID.randomUUID().toString();
		return new JSONObject().put("result", 0).put("roleName", account.roleName)
				.put("username", account.userName).put("password", newPassword).put("token", account.token).toString();
	}

	// The account by name and password, or, with no name, this device's guest account (which the
	// device alone identifies, as at a guest login). 1 bad code, 5 bad password, 8 phone bound to
	// another account, 9 account already bound.
	private String bind(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "bind");
		String name = text(json, "username");
		String phone = text(json, "phone");
		Account account;
		if (name.length() > 0) {
			account = byName.get(name);
			if (account == null || !account.password.equals(text(json, "password"))) {
				return result(5);
			}
		} else {
			account = byDevice.get(device(json));
			if (account == null) {
				return result(5);
			}
		}
		if (phone.length() == 0) {
			return result(4);
		}
		if (byPhone.containsKey(phone) && byPhone.get(phone) != account) {
			return result(8);
		}
		if (account.phone.length() > 0) {
			return result(9);
		}
		if (!takeCode(phone, text(json, "validateMess"))) {
			return result(1);
		}
		account.phone = phone;
		byPhone.put(phone, account);
		return new JSONObject().put("result", 0).put("roleName", account.roleName).put("phone", phone).toString();
	}

	// 2 the phone is not bound, 3 bad params, 4 bad code.
	private String unbind(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "info");
		String phone = text(json, "phone");
		if (phone.length() == 0) {
			return result(3);
		}
		Account account = byPhone.get(phone);
		String roleName = text(json, "roleName");
		if (account == null || (roleName.length() > 0 && !roleName.equals(account.roleName)
				&& !roleName.equals(account.userName))) {
			return result(2);
		}
		if (!takeCode(phone, text(json, "validateMess"))) {
			return result(4);
		}
		account.phone = "";
		byPhone.remove(phone);
		return result(0);
	}

	private String serverInfo(Map<String, String> form) throws JSONException {
		Map<String, String> props = serverInfo.get(form.get("appId"));
		if (props == null) {
			return result(1);
		}
		JSONArray data = new JSONArray();
		for (Map.Entry<String, String> prop : props.entrySet()) {
			data.put(new JSONObject().put("propName", prop.getKey()).put("propValue", prop.getValue()));
		}
		return new JSONObject().put("result", 0).put("data", data).toString();
	}

	// 4 no such account, 2 the name is taken.
	private String displayName(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "info");
		Account account = byName.get(text(json, "roleName"));
		String displayName = text(json, "displayName");
		if (account == null || displayName.length() == 0) {
			return result(4);
		}
		for (Account other : byName.values()) {
			if (other != account && other.displayName.equals(displayName)) {
				return result(2);
			}
		}
		account.displayName = displayName;
		return new JSONObject().put("result", 0).put("displayName", displayName).toString();
	}

	private String authUser(Map<String, String> form) throws JSONException {
		JSONObject json = json(form, "info");
		Account account = byPhone.get(text(json, "phone"));
		JSONObject answer = new JSONObject().put("result", 0).put("isBind", account != null);
		if (account != null) {
			answer.put("roleName", account.roleName);
		}
		return answer.toString();
	}

	// groupId: the client's group, groupIndex: the plugins' version it has. ResultCode 1 with the package's
	// address when a newer version is published, -3 when it has the newest, -1 with a field missing.
	private String update(Map<String, String> form) throws JSONException {
		String group = form.get("groupId");
		long version;
		try {
			version = Long.parseLong(form.get("groupIndex"));
		} catch (NumberFormatException e) {
			version = -1;
		}
		JSONObject answer = new JSONObject().put("CurrentGroupIndex", Long.toString(pluginVersion));
		if (group == null || group.length() == 0 || version < 0) {
			return answer.put("ResultCode", -1).put("ResultMsg", "").toString();
		}
		if (version >= pluginVersion) {
			return answer.put("ResultCode", -3).put("ResultMsg", "").toString();
		}
		offered.put(group, pluginVersion);
		return answer.put("ResultCode", 1).put("ResultMsg", "http://127.0.0.1:" + port + "/sdk/package/plugins-"
				+ pluginVersion + ".zip").toString();
	}

	// Drops the update offered to the group (info's packageId): result "1" when there was one, else "0".
	private String updateDel(Map<String, String> form) throws JSONException {
		boolean dropped = offered.remove(text(json(form, "info"), "packageId")) != null;
		return new JSONObject().put("result", dropped ? "1" : "0").toString();
	}

	// The packages of the published versions, with byte ranges for a download in blocks: app.apk (a placeholder
	// of the app's version, not an installable APK) and plugins-VERSION.zip (the plugins' payconfig.txt and no
	// plugin code); 404 for any other.
	private void servePackage(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/sdk/package/".length());
		byte[] body = null;
		synchronized (this) {
			if (name.equals("app.apk")) {
				body = new byte[16 * 1024];
				new Random(appVersion).nextBytes(body);
			} else if (name.equals("plugins-" + pluginVersion + ".zip")) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(zipped);
				zip.putNextEntry(new ZipEntry("payconfig.txt"));
				zip.write(("0{\"pay\":[],\"version\":\"" + pluginVersion + "\"}").getBytes(StandardCharsets.UTF_8));
				zip.close();
				body = zipped.toByteArray();
			}
		}
		System.out.println("[SdkWebServer] " + exchange.getRequestURI().getPath() + " -> "
				+ (body == null ? "404" : body.length + " bytes"));
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		standin.hall.HallServer.sendRange(exchange, body);
		exchange.close();
	}
}
