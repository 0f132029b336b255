package standin.hallweb;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.gameserver.PlayerStore;

/**
 * Stand-in for the game's own web server (not available), hall part: the ini's rank, checkin, notice,
 * activity, activity_award, project and jubao endpoints, mounted on the game web server. Rank lists the
 * game server's players by 金豆; check-in credits the coins of the day of a run of consecutive days, once
 * a day (a second check-in the same day gets State 0 and nothing); notices and the activity page come
 * from hallweb.txt; project and jubao are plain pages. The ini's city_lookup (iplookup) finds the city of
 * the caller's address; it holds no address table, so every address is unknown (-1) and the game keeps
 * its default city.
 */
public class HallWebEndpoints {
	/** Rows of the rank list. */
	public static final int RANK_SIZE = 100;

	private final PlayerStore players;
	private final List<String[]> notices = new ArrayList<String[]>();
	private String[] checkinCoins = {"1000", "2000", "3000", "4000", "5000"};
	private String activityUrl = "";
	/** Per user: the day (yyyyMMdd) of his last check-in and the run of consecutive days it ends. */
	private final Map<String, String> lastCheckin = new HashMap<String, String>();
	private final Map<String, Integer> run = new HashMap<String, Integer>();
	/** Today, as the check-in sees it (tests move it). */
	public Date today;

	public HallWebEndpoints(File data, PlayerStore players) throws IOException {
		this.players = players;
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			if (f[0].equals("checkin") && f.length >= 6) {
				checkinCoins = new String[] {f[1], f[2], f[3], f[4], f[5]};
			} else if (f[0].equals("notice") && f.length >= 6) {
				notices.add(f);
			} else if (f[0].equals("activity") && f.length >= 2) {
				activityUrl = f[1];
			}
		}
	}

	/** Registers the endpoints on the server. */
	public void mount(HttpServer server) {
		String[] paths = {"rank", "checkin", "notice", "activity", "activity_award", "project", "jubao", "iplookup"};
		for (String path : paths) {
			server.createContext("/" + path, exchange -> handle(path, exchange));
		}
	}

	private void handle(String path, HttpExchange exchange) throws IOException {
		String raw = exchange.getRequestURI().getRawQuery();
		String body;
		try {
			body = answer(path, raw == null ? "" : raw);
		} catch (RuntimeException | JSONException e) {
			body = "{\"Result\":0}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		boolean page = path.equals("project") || path.equals("jubao");
		exchange.getResponseHeaders().set("Content-Type", (page ? "text/html" : "application/json") + "; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The query's pairs; a first part without "=" (the ini's URLs end in "?" or "key=") is the user. */
	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		String[] parts = raw.split("&");
		for (int i = 0; i < parts.length; i++) {
			int eq = parts[i].indexOf('=');
			if (eq > 0) {
				q.put(decode(parts[i].substring(0, eq)), decode(parts[i].substring(eq + 1)));
			} else if (i == 0) {
				q.put("", decode(parts[i]));
			}
		}
		return q;
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	synchronized String answer(String path, String raw) throws JSONException {
		Map<String, String> q = query(raw);
		switch (path) {
		case "rank":
			return rank(q.getOrDefault("userId", ""));
		case "checkin":
			return checkin(q.getOrDefault("", ""));
		case "notice":
			return notices(Integer.parseInt(q.getOrDefault("noticeType", "0")));
		case "activity":
			JSONArray acts = new JSONArray();
			if (activityUrl.length() > 0) {
				acts.put(new JSONObject().put("ActUrl", activityUrl));
			}
			return acts.toString();
		case "activity_award":
			return "False";
		case "iplookup":
			return "-1";
		default:
			return "<html><body><p>" + (path.equals("jubao") ? "举报" : "活动") + "</p></body></html>";
		}
	}

	/** The players by 金豆, most first; the user's own 金豆 and place (0 when he is not listed). */
	private String rank(String user) throws JSONException {
		List<PlayerStore.Player> all = players.all();
		all.sort((a, b) -> Long.compare(b.bean, a.bean));
		JSONArray list = new JSONArray();
		int own = 0;
		for (int i = 0; i < all.size() && i < RANK_SIZE; i++) {
			PlayerStore.Player p = all.get(i);
			if (p.username.equals(user)) {
				own = i + 1;
			}
			list.put(new JSONObject().put("UserID", p.username).put("NickName", p.nickname).put("UserJD", p.bean)
					.put("OrderID", i + 1).put("Area", ""));
		}
		PlayerStore.Player me = players.get(user);
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
		return new JSONObject().put("list", list).put("userJd", me == null ? 0 : me.bean).put("userOrderID", own)
				.put("UpdateTime", now).toString();
	}

	/**
	 * One check-in a day: State 1 credits the coins of the run's day (GoldGoin is the new balance), State 0
	 * refuses a second one the same day. Value is the run's day, Message the coins of days 1 to 5.
	 */
	private String checkin(String user) throws JSONException {
		PlayerStore.Player p = players.get(user);
		if (p == null) {
			return "验证用户失败！";
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Date now = today != null ? today : new Date();
		String todayText = day.format(now);
		String yesterday = day.format(new Date(now.getTime() - 24L * 3600 * 1000));
		int state = 0;
		if (!todayText.equals(lastCheckin.get(user))) {
			int days = yesterday.equals(lastCheckin.get(user)) ? run.getOrDefault(user, 0) + 1 : 1;
			run.put(user, days);
			lastCheckin.put(user, todayText);
			synchronized (players) {
				p.coins += Long.parseLong(checkinCoins[Math.min(days, 5) - 1]);
				players.save();
			}
			state = 1;
		}
		return new JSONObject().put("State", state).put("GoldGoin", p.coins).put("Value", run.get(user))
				.put("Message", String.join(",", checkinCoins)).put("QuickPay", "").toString();
	}

	/** Type 2 (maintenance) lists the maintenance notices, of which the data has none by default. */
	private String notices(int type) throws JSONException {
		JSONArray list = new JSONArray();
		for (String[] n : notices) {
			if (Integer.parseInt(n[2]) == type) {
				list.put(new JSONObject().put("Id", Integer.parseInt(n[1])).put("NoticeType", type).put("Title", n[3])
						.put("Content", n[4]).put("OverdueDate", n[5]).put("GameId", "1"));
			}
		}
		return new JSONObject().put("Result", 1).put("NoticeList", list).toString();
	}
}
