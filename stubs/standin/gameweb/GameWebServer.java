package standin.gameweb;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import standin.gameserver.PlayerStore;
import unnamed.Batch2;
import unnamed.Entry;
import unnamed.Group;
import unnamed.GroupBuilder;
import unnamed.BatchBuilder2;
import unnamed.Item4;

/**
 * Stand-in for the game's own web server (not available): the game's HTTP endpoints on loopback, the
 * ini's item_list, buy_item, use_item, quick_charge, pay_detail, get_bag_name, get_bag_list and
 * get_bag_award. Items, charge products and lucky-bag awards come from gameweb.txt; the players are the
 * game server's PlayerStore, whose 金豆 (bean) a buy really debits and a lucky-bag award credits. Bought
 * items are kept per user (owned counts, the head in use). Charge products are only described: paying
 * goes through the SDK, whose billing answers unpaid; pay_detail lists the user's paid orders of the money type
 * from the SDK web stand-in's pay records (payListUrl: the order book, whose roleName is the userId the game
 * pays and asks with), so none unless a test marked one paid there. The items' pictures
 * (ItemImg http://…/img/NAME) are the placeholder files in img/ beside the data file.
 */
public class GameWebServer {
	public static final int DEFAULT_PORT = 7680;
	/** Free lucky-bag draws a player has. */
	public static final int FREE_DRAWS = 1;

	/** One line "item|ItemId|ItemName|ItemImg|ItemPrice|ItemType|SortIndex|UseValidValue|cardType". */
	public static class Item {
		public String id;
		public String name;
		public String img;
		public int price;
		public String type;
		public int sortIndex;
		public int validValue;
		/** The prop card kind the game server reports the owned count under (0: none, e.g. a head). */
		public int cardType;
	}

	/** One line "product|ProductId|ChargeType|Price|ChargeNum|SdkPackageId|SdkPackageTitle|ProductDesc". */
	public static class Product {
		public String id;
		public int chargeType;
		public int price;
		public long chargeNum;
		public int sdkPackageId;
		public String title;
		public String desc;
	}

	/** One line "award|AwardID|Name|ImageUrl|Value|ShowMessage": Value is the 金豆 the award gives. */
	public static class Award {
		public int id;
		public String name;
		public String imageUrl;
		public long value;
		public String showMessage;
	}

	public final List<Item> items = new ArrayList<Item>();
	public final List<Product> products = new ArrayList<Product>();
	public final List<Award> awards = new ArrayList<Award>();
	private final PlayerStore players;
	/** Owned count of each item id, per user. */
	private final Map<String, Map<String, Integer>> owned = new HashMap<String, Map<String, Integer>>();
	/** Item id of the head each user has in use. */
	private final Map<String, String> inUse = new HashMap<String, String>();
	/** Draws each user has made. */
	private final Map<String, Integer> draws = new HashMap<String, Integer>();
	/** The lucky-bag draws' awards (the start seeds it, as it does the deals). */
	public Random random = new Random();
	private final String host;
	/** The items' pictures: img/ beside the data file. */
	private final File images;
	private HttpServer server;
	/** The hall's endpoints (rank, check-in, notices, activity), mounted beside the shop's when set. */
	public standin.hallweb.HallWebEndpoints hall;
	/** The SDK web stand-in's pay records (its /sdk/payList), where pay_detail looks the orders up. */
	public String payListUrl = System.getProperty("sdkweb.payList", "http://127.0.0.1:18080/sdk/payList");

	public GameWebServer(String host, File data, PlayerStore players) throws IOException {
		this.host = host;
		this.players = players;
		this.images = new File(data.getAbsoluteFile().getParentFile(), "img");
		for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|", -1);
			if (f[0].equals("item") && f.length >= 9) {
				Item i = new Item();
				i.id = f[1];
				i.name = f[2];
				i.img = f[3];
				i.price = Integer.parseInt(f[4]);
				i.type = f[5];
				i.sortIndex = Integer.parseInt(f[6]);
				i.validValue = Integer.parseInt(f[7]);
				i.cardType = Integer.parseInt(f[8]);
				items.add(i);
			} else if (f[0].equals("product") && f.length >= 8) {
				Product p = new Product();
				p.id = f[1];
				p.chargeType = Integer.parseInt(f[2]);
				p.price = Integer.parseInt(f[3]);
				p.chargeNum = Long.parseLong(f[4]);
				p.sdkPackageId = Integer.parseInt(f[5]);
				p.title = f[6];
				p.desc = f[7];
				products.add(p);
			} else if (f[0].equals("award") && f.length >= 6) {
				Award a = new Award();
				a.id = Integer.parseInt(f[1]);
				a.name = f[2];
				a.imageUrl = f[3];
				a.value = Long.parseLong(f[4]);
				a.showMessage = f[5];
				awards.add(a);
			}
		}
	}

	/** Listens on the port (0 picks a free one: see port). */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		String[] paths = {"item_list", "buy_item", "use_item", "quick_charge", "pay_detail", "get_bag_name",
				"get_bag_list", "get_bag_award"};
		for (String path : paths) {
			server.createContext("/" + path, exchange -> handle(path, exchange));
		}
		server.createContext("/img/", this::image);
		if (hall != null) {
			hall.mount(server);
		}
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** How many of the item the user owns. */
	public synchronized int ownedCount(String username, String itemId) {
		Map<String, Integer> bag = owned.get(username);
		Integer n = bag == null ? null : bag.get(itemId);
		return n == null ? 0 : n;
	}

	/**
	 * Prop cards of the kind used at the table (the game server's prop request) or a speaker for a message,
	 * count of them: those the player owns are used up, the price of the rest comes off his 金豆; false, and
	 * nothing used, when the 金豆 do not cover them.
	 */
	public synchronized boolean useProp(PlayerStore.Player p, int cardType, int count) {
		for (Item i : items) {
			if (cardType == 0 || i.cardType != cardType) {
				continue;
			}
			int cards = Math.min(count, ownedCount(p.username, i.id));
			synchronized (players) {
				if (p.bean < (count - cards) * i.price) {
					return false;
				}
				if (cards > 0) {
					owned.get(p.username).merge(i.id, -cards, Integer::sum);
				}
				if (cards < count) {
					p.bean -= (count - cards) * i.price;
					players.save();
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * The game server's goods reply (Common 25490) for the user: one entry per prop card kind he owns,
	 * with the count bought here.
	 */
	public synchronized Batch2 goods(String username) {
		BatchBuilder2 reply = Batch2.newBuilder().setCount(0);
		for (Item i : items) {
			int n = ownedCount(username, i.id);
			if (i.cardType != 0 && n > 0) {
				// As the client reads it: order the price, desc the web item id, icon the count's text.
				reply.addItem(Item4.newBuilder().setName(i.name).setOrder(i.price).setId(i.cardType)
						.setDesc(i.id).setAmount(n).setLevel(i.sortIndex).setIcon("剩余%个").build());
			}
		}
		return reply.build();
	}

	/**
	 * The game server's head picture reply (Common 25489) for the user: every head, flagged (0 = set) as
	 * owned (flag C) and in use (flag A).
	 */
	public synchronized Group headPics(String username) {
		GroupBuilder reply = Group.newBuilder().setCount(0);
		for (Item i : items) {
			if (i.type.endsWith("Head")) {
				boolean own = ownedCount(username, i.id) > 0;
				// As the client reads it: the icon name is the image URL, the url the name, size the price.
				reply.addItem(Entry.newBuilder().setIconName(i.img).setUrl(i.name).setKey(i.id)
						.setFlagA(i.id.equals(inUse.get(username)) ? 0 : 1).setFlagB(1).setFlagC(own ? 0 : 1)
						.setRank(i.sortIndex).setPath("").setSize(i.price).build());
			}
		}
		return reply.build();
	}

	private void handle(String path, HttpExchange exchange) throws IOException {
		String body;
		try {
			Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
			body = answer(path, q);
		} catch (RuntimeException | JSONException e) {
			body = "{\"ResultCode\":0,\"ResultMsg\":\"参数错误\"}";
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** An item's picture by its file name, 404 when there is none. */
	private void image(HttpExchange exchange) throws IOException {
		File file = new File(images, new File(exchange.getRequestURI().getPath()).getName());
		byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null) {
			return q;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static int intOf(Map<String, String> q, String key, int otherwise) {
		String v = q.get(key);
		return v == null || v.length() == 0 ? otherwise : Integer.parseInt(v);
	}

	synchronized String answer(String path, Map<String, String> q) throws JSONException {
		switch (path) {
		case "item_list":
			return itemList(q);
		case "buy_item":
			return buyItem(q);
		case "use_item":
			return useItem(q);
		case "quick_charge":
			return quickCharge(q);
		case "pay_detail":
			return payDetail(q.getOrDefault("userId", ""), intOf(q, "moneyType", 1));
		case "get_bag_name":
			return new JSONObject().put("Bubbledesc", awards.isEmpty() ? "" : "福袋抽奖：最高可得" + maxAward() + "金豆").toString();
		case "get_bag_list":
			return bagList(q.get("uid"));
		default:
			return bagAward(q.get("uid"));
		}
	}

	/** The items whose type is in the comma-joined itemType list, one page of pageSize from pageIndex 1. */
	private String itemList(Map<String, String> q) throws JSONException {
		List<String> types = java.util.Arrays.asList(q.getOrDefault("itemType", "").split(","));
		List<Item> matching = new ArrayList<Item>();
		for (Item i : items) {
			if (types.contains(i.type)) {
				matching.add(i);
			}
		}
		int size = Math.max(1, intOf(q, "pageSize", 12));
		int from = (Math.max(1, intOf(q, "pageIndex", 1)) - 1) * size;
		JSONArray list = new JSONArray();
		for (int k = from; k < matching.size() && k < from + size; k++) {
			Item i = matching.get(k);
			list.put(new JSONObject().put("ItemId", i.id).put("ItemName", i.name).put("ItemImg", i.img)
					.put("ItemPrice", i.price).put("ItemType", i.type).put("SortIndex", i.sortIndex)
					.put("UseValidValue", i.validValue));
		}
		return new JSONObject().put("ResultCode", 1).put("ResultMsg", "").put("TotalItemCnt", matching.size())
				.put("ItemList", list).toString();
	}

	private Item item(String id) {
		for (Item i : items) {
			if (i.id.equals(id)) {
				return i;
			}
		}
		return null;
	}

	private static String result(int code, String msg) throws JSONException {
		return new JSONObject().put("ResultCode", code).put("ResultMsg", msg).toString();
	}

	/** itemList=[{"ItemId","HandleCnt"}]: the whole order is refused unless the user's 金豆 cover it. */
	private String buyItem(Map<String, String> q) throws JSONException {
		PlayerStore.Player p = players.get(q.getOrDefault("userId", ""));
		if (p == null) {
			return result(0, "用户不存在");
		}
		JSONArray order = new JSONArray(q.getOrDefault("itemList", "[]"));
		long total = 0;
		for (int k = 0; k < order.length(); k++) {
			Item i = item(order.getJSONObject(k).getString("ItemId"));
			int count = order.getJSONObject(k).getInt("HandleCnt");
			if (i == null || count <= 0) {
				return result(0, "物品不存在");
			}
			total += (long) i.price * count;
		}
		if (order.length() == 0) {
			return result(0, "物品不存在");
		}
		synchronized (players) {
			if (p.bean < total) {
				return result(0, "金豆不足");
			}
			p.bean -= total;
			players.save();
		}
		Map<String, Integer> bag = owned.computeIfAbsent(p.username, u -> new HashMap<String, Integer>());
		for (int k = 0; k < order.length(); k++) {
			String id = order.getJSONObject(k).getString("ItemId");
			bag.put(id, ownedCount(p.username, id) + order.getJSONObject(k).getInt("HandleCnt"));
		}
		return result(1, "购买成功");
	}

	/** Puts an owned item (a head) in use. */
	private String useItem(Map<String, String> q) throws JSONException {
		String user = q.getOrDefault("userId", "");
		JSONArray order = new JSONArray(q.getOrDefault("itemList", "[]"));
		if (players.get(user) == null || order.length() == 0) {
			return result(0, "用户不存在");
		}
		String id = order.getJSONObject(0).getString("ItemId");
		if (ownedCount(user, id) <= 0) {
			return result(0, "未拥有该物品");
		}
		inUse.put(user, id);
		return result(1, "装备成功");
	}

	/** The product of the chargeType whose ChargeNum is the smallest that covers balance (else the largest). */
	private String quickCharge(Map<String, String> q) throws JSONException {
		int chargeType = intOf(q, "chargeType", 1);
		long balance = Long.parseLong(q.getOrDefault("balance", "0"));
		Product best = null;
		for (Product p : products) {
			if (p.chargeType != chargeType) {
				continue;
			}
			if (best == null) {
				best = p;
			} else if (best.chargeNum < balance) {
				best = p.chargeNum > best.chargeNum ? p : best;
			} else if (p.chargeNum >= balance && p.chargeNum < best.chargeNum) {
				best = p;
			}
		}
		if (best == null) {
			return new JSONObject().put("Status", 0).put("Info", "没有可用的商品").toString();
		}
		JSONObject info = new JSONObject().put("ProductId", best.id).put("ProductQuick", best.price + "元").put("ProductDetails", best.title)
				.put("SdkPackageId", best.sdkPackageId).put("ProductDesc", best.desc).put("ProductCustom", "")
				.put("ChargeType", best.chargeType).put("SdkPackageTitle", best.title).put("Price", best.price)
				.put("ChargeNum", best.chargeNum).put("IsQuick", 1);
		return new JSONObject().put("Status", 1).put("Info", "").put("QuickProductInfo", info).toString();
	}

	/** The user's paid orders of the money type, asked of the SDK's pay records as the SDK asks them. */
	private String payDetail(String user, int moneyType) throws JSONException {
		JSONObject info = new JSONObject().put("moneyType", moneyType).put("roleName", new JSONArray().put(user));
		JSONArray orders;
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(payListUrl).openConnection();
			c.setDoOutput(true);
			try (OutputStream out = c.getOutputStream()) {
				out.write(("payInfo=" + URLEncoder.encode(info.toString(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
			}
			orders = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		JSONArray list = new JSONArray();
		for (int k = 0; k < orders.length(); k++) {
			JSONObject o = orders.getJSONObject(k);
			if (o.getInt("status") == 1 && o.getInt("chargeType") == moneyType) {
				list.put(new JSONObject().put("PayMoneyCount", o.getLong("coins")).put("PayPrice", o.getInt("cost"))
						.put("MoneyType", o.getInt("chargeType"))
						.put("PayDate", new SimpleDateFormat("MMddHHmm").format(new Date(o.getLong("time") * 1000))));
			}
		}
		return new JSONObject().put("payDetailList", list).put("confirm", "").toString();
	}

	private long maxAward() {
		long max = 0;
		for (Award a : awards) {
			max = Math.max(max, a.value);
		}
		return max;
	}

	private int drawsLeft(String user) {
		Integer made = draws.get(user);
		return FREE_DRAWS - (made == null ? 0 : made);
	}

	private String bagList(String user) throws JSONException {
		JSONArray list = new JSONArray();
		for (Award a : awards) {
			list.put(new JSONObject().put("AwardID", a.id).put("Name", a.name).put("ImageUrl", a.imageUrl)
					.put("Value", a.value).put("ShowMessage", a.showMessage));
		}
		return new JSONObject().put("times", user == null ? 0 : Math.max(0, drawsLeft(user))).put("awardList", list)
				.toString();
	}

	/** One draw: a free draw left gives a random award, whose 金豆 are credited. */
	private String bagAward(String user) throws JSONException {
		PlayerStore.Player p = user == null ? null : players.get(user);
		if (p == null) {
			return new JSONObject().put("State", 0).put("Message", "验证用户失败！").toString();
		}
		if (drawsLeft(user) <= 0 || awards.isEmpty()) {
			return new JSONObject().put("State", 0).put("Message", "今天的抽奖次数已用完").toString();
		}
		Award a = awards.get(random.nextInt(awards.size()));
		draws.put(user, FREE_DRAWS - drawsLeft(user) + 1);
		synchronized (players) {
			p.bean += a.value;
			players.save();
		}
		JSONObject value = new JSONObject().put("AwardID", a.id).put("ImageUrl", a.imageUrl).put("FreeTimes", drawsLeft(user));
		return new JSONObject().put("State", 1).put("Message", "恭喜获得" + a.name).put("Value", value.toString()).toString();
	}

	/**
	 * Starts the stand-in on 127.0.0.1: GameWebServer [port [playersFile]]; the default port is 7680 (the ini's
	 * URLs) and the data stubs/standin/gameweb/gameweb.txt (the system property gameweb.data names another).
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		PlayerStore store = new PlayerStore(args.length > 1 ? new File(args[1]) : null);
		File data = new File(System.getProperty("gameweb.data", "stubs/standin/gameweb/gameweb.txt"));
		GameWebServer server = new GameWebServer("127.0.0.1", data, store);
		server.hall = new standin.hallweb.HallWebEndpoints(
				new File(System.getProperty("hallweb.data", "stubs/standin/hallweb/hallweb.txt")), store);
		server.start(port);
		System.out.println("game web server: " + server.port());
	}
}
