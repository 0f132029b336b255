package standin.hall;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the game-hall plugin's server (the pro config's zensaliaUrl), on 127.0.0.1: the
 * plugin's switch (on), the list of other games, the notices, and each game's package and icon.
 * A game's package is a placeholder file of fixed bytes, not an installable APK; it is served with
 * byte ranges so that a download can resume. Answers are gzip when the client asks for it.
 */
public class HallServer {
	private static final String[][] GAMES = {
			// package, name, version, players range, icon colour
			{ "com.example.hall.ddz", "斗地主", "2.1", "1200-1800", "#c0392b" },
			{ "com.example.hall.mahjong", "麻将", "1.4", "800-1500", "#27ae60" },
			{ "com.example.hall.pdk", "跑得快", "1.0", "300-600", "#2980b9" } };
	private static final int PACKAGE_SIZE = 512 * 1024;

	private final HttpServer server;
	private final String base;

	public HallServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/hall/";
		server.createContext("/hall/switch", ex -> json(ex, () -> new JSONObject().put("status", 1)));
		server.createContext("/hall/content", ex -> json(ex, () -> new JSONObject().put("games", games())));
		server.createContext("/hall/note", ex -> json(ex, () -> new JSONObject().put("msgs", new JSONArray()
				.put(new JSONObject().put("idx", 1).put("msg", "新游戏上线，快来试试！"))
				.put(new JSONObject().put("idx", 2).put("msg", "每日登录送金币")))));
		server.createContext("/hall/games/", this::gamePackage);
		server.createContext("/hall/icons/", this::icon);
	}

	public static HallServer start(int port) throws IOException {
		HallServer hall = new HallServer(port);
		hall.server.start();
		System.out.println("[HallServer] listening on " + hall.base);
		return hall;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18082);
	}

	public void stop() {
		server.stop(0);
	}

	/** the plugin's base URL, the pro config's zensaliaUrl */
	public String getBaseUrl() {
		return base;
	}

	private JSONArray games() throws JSONException {
		JSONArray games = new JSONArray();
		for (int i = 0; i < GAMES.length; i++) {
			String[] g = GAMES[i];
			games.put(new JSONObject().put("game_id", String.valueOf(i + 1)).put("game_package", g[0]).put("game_name", g[1])
					.put("game_version", g[2]).put("game_range", g[3]).put("game_tag", i == 0 ? "hot" : "new")
					.put("game_channel", "1000").put("game_url", base + "games/" + g[0] + ".apk")
					.put("game_ico", base + "icons/" + g[0] + ".png"));
		}
		return games;
	}

	private interface Data {
		JSONObject make() throws JSONException;
	}

	private interface Answer {
		void write(HttpExchange ex) throws IOException, JSONException;
	}

	private static void handle(HttpExchange ex, Answer answer) throws IOException {
		try {
			ex.getRequestBody().readAllBytes();
			answer.write(ex);
		} catch (JSONException e) {
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	private static void json(HttpExchange ex, Data data) throws IOException {
		handle(ex, e -> {
			byte[] body = new JSONObject().put("code", 0).put("data", data.make()).toString().getBytes(StandardCharsets.UTF_8);
			String accept = e.getRequestHeaders().getFirst("Accept-Encoding");
			if (accept != null && accept.contains("gzip")) {
				ByteArrayOutputStream zipped = new ByteArrayOutputStream();
				try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
					gz.write(body);
				}
				body = zipped.toByteArray();
				e.getResponseHeaders().set("Content-Encoding", "gzip");
			}
			e.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			send(e, 200, body, 0, body.length);
		});
	}

	private static String game(HttpExchange ex, String suffix) {
		String name = ex.getRequestURI().getPath();
		name = name.substring(name.lastIndexOf('/') + 1);
		if (name.endsWith(suffix)) {
			for (String[] g : GAMES) {
				if ((g[0] + suffix).equals(name)) {
					return g[0];
				}
			}
		}
		return null;
	}

	private void gamePackage(HttpExchange ex) throws IOException {
		handle(ex, e -> {
			String pkg = game(e, ".apk");
			if (pkg == null) {
				e.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = new byte[PACKAGE_SIZE];
			new Random(pkg.hashCode()).nextBytes(body);
			e.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			sendRange(e, body);
		});
	}

	/** Sends a package whole, or the byte range the request asks for (a download in blocks). */
	public static void sendRange(HttpExchange e, byte[] body) throws IOException {
		String range = e.getRequestHeaders().getFirst("Range");
		int from = 0;
		int to = body.length - 1;
		if (range != null && range.startsWith("bytes=")) {
			String[] r = range.substring(6).split("-", 2);
			from = Integer.parseInt(r[0].trim());
			if (r.length > 1 && r[1].trim().length() > 0) {
				to = Math.min(to, Integer.parseInt(r[1].trim()));
			}
			if (from > to) {
				e.getResponseHeaders().set("Content-Range", "bytes */" + body.length);
				e.sendResponseHeaders(416, -1);
				return;
			}
			e.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
		}
		send(e, range == null ? 200 : 206, body, from, to + 1 - from);
	}

	private void icon(HttpExchange ex) throws IOException {
		handle(ex, e -> {
			String pkg = game(e, ".png");
			if (pkg == null) {
				e.sendResponseHeaders(404, -1);
				return;
			}
			BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			for (String[] g : GAMES) {
				if (g[0].equals(pkg)) {
					java.awt.Graphics g2 = image.getGraphics();
					g2.setColor(Color.decode(g[4]));
					g2.fillRect(0, 0, 64, 64);
					g2.dispose();
				}
			}
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			e.getResponseHeaders().set("Content-Type", "image/png");
			send(e, 200, png.toByteArray(), 0, png.size());
		});
	}

	private static void send(HttpExchange ex, int status, byte[] body, int offset, int length) throws IOException {
		ex.sendResponseHeaders(status, length);
		OutputStream out = ex.getResponseBody();
		out.write(body, offset, length);
		out.close();
	}
}
