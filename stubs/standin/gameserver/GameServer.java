package standin.gameserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.Annotation;
import unnamed.Attributes;
import unnamed.Bundle4;
import unnamed.BundleBuilder3;
import unnamed.Catalog;
import unnamed.CatalogBuilder;
import unnamed.ClientMsgAck;
import unnamed.ClientMsgItem;
import unnamed.CodedOutputStream;
import unnamed.ConfigMessage;
import unnamed.ConfigMessage2;
import unnamed.Entry2;
import unnamed.EntryListMessage;
import unnamed.Envelope;
import unnamed.IntQuadMessage;
import unnamed.IntValueMessage;
import unnamed.Item;
import unnamed.Link;
import unnamed.Log2;
import unnamed.LogRecord;
import unnamed.LoginAck;
import unnamed.Message2;
import unnamed.Metrics2;
import unnamed.NamedEntryListMessage;
import unnamed.Profile2;
import unnamed.Profile3;
import unnamed.Record2;
import unnamed.RecordMessage2;
import unnamed.Rule;
import unnamed.Settings2;
import unnamed.SettingsBuilder;
import unnamed.Span;
import unnamed.SpeakerMsgAck;
import unnamed.SpeakerMsgReq;
import unnamed.Stats;
import unnamed.MessageLite;

/**
 * Stand-in for the game's own server (not available): its Common, Position and Room servers on loopback,
 * speaking the client's framing (12-byte little-endian header: command, body length, 0) with the
 * project's own message classes. Common: LoginReq 25473 checks the account fields and logs the user in,
 * PlayerInfoReq 25478 answers from the player store, the profile change and challenges go to HallTasks, a speaker message 25491 uses up one of the
 * sender's speakers and goes to every player (134243459), to be shown once in the marquee per speaker used;
 * Position: login 25605, room list 25608 (rooms.txt), player counts 25606, enter room 25607 (picks the
 * room for the player's coins); Room: enter 25217 (checks the login and the coins, names the table
 * server; a player in a room is told his coins again after each change in the store, as result 1), quick
 * start 25219 and the StartGame push 25220 that seats the player with the two seats the
 * table server plays itself, a prop used at the table 25247 (paid from the player's cards or 金豆 at the web server). Heartbeats (25474, 25226) and other requests get no answer. The hand itself is
 * played on the table server, whose address is given with setTable.
 */
public class GameServer {
	public static final int COMMON = 0;
	public static final int POSITION = 1;
	public static final int ROOM = 2;
	/** The usernames of the two seats the table server plays itself. */
	public static final String[] ROBOTS = {"robot1", "robot2"};
	private static final int ACK = 0x08000000;
	/** The prop card kind the client reads as the speaker (LOCAL:LABA). */
	private static final int SPEAKER = 6;

	public static class Room {
		public int id;
		public String name;
		public int gameType;
		public int roomType;
		public long minCoin;
		public long maxCoin;
		public long baseCoin;
	}

	private final String host;
	private final List<Room> rooms;
	private final PlayerStore players;
	private final ServerSocket[] servers = new ServerSocket[3];
	/** Users logged in through the Common server; the Room server lets only them in. */
	private final Map<String, Boolean> loggedIn = new ConcurrentHashMap<String, Boolean>();
	/** Room id of each user connected to the Room server. */
	private final Map<String, Integer> inRoom = new ConcurrentHashMap<String, Integer>();
	/** The Room connection of each user in a room, and his games (wins, draws, losses) counted so far. */
	private final Map<String, OutputStream> roomClients = new ConcurrentHashMap<String, OutputStream>();
	private final Map<String, Integer> gamesCounted = new ConcurrentHashMap<String, Integer>();
	/** The open Common connections: a speaker message goes to each. */
	private final Set<OutputStream> commonClients = ConcurrentHashMap.newKeySet();
	/** The stand-in web server whose bought prop cards and heads the goods (25490) and head picture (25489)
	 * requests list; none: no answer. */
	public standin.gameweb.GameWebServer web;
	/** The hall's other Common requests: profile change, challenges. */
	private final HallTasks tasks;
	/** The table servers that play its rooms (the laizi rooms on the second); each is told who sits down. */
	public TableServer table, laiziTable;
	private String tableHost;
	private int tablePort;

	public GameServer(String host, List<Room> rooms, PlayerStore players) {
		this.host = host;
		this.rooms = rooms;
		this.players = players;
		this.tableHost = host;
		this.tasks = new HallTasks(players);
		players.changed = this::roomChanged;
	}

	/** Reads rooms.txt: id|name|gameType|roomType|minCoin|maxCoin|baseCoin, '#' starts a comment line. */
	public static List<Room> readRooms(File file) throws IOException {
		List<Room> list = new ArrayList<Room>();
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			String[] f = line.split("\\|");
			if (line.startsWith("#") || f.length < 7) {
				continue;
			}
			Room r = new Room();
			r.id = Integer.parseInt(f[0].trim());
			r.name = f[1].trim();
			r.gameType = Integer.parseInt(f[2].trim());
			r.roomType = Integer.parseInt(f[3].trim());
			r.minCoin = Long.parseLong(f[4].trim());
			r.maxCoin = Long.parseLong(f[5].trim());
			r.baseCoin = Long.parseLong(f[6].trim());
			list.add(r);
		}
		return list;
	}

	/** Where the Room server sends the player for the hand. */
	public void setTable(String host, int port) {
		this.tableHost = host;
		this.tablePort = port;
	}

	/** Listens on the three ports (0 picks a free one: see port). */
	public void start(int commonPort, int positionPort, int roomPort) throws IOException {
		int[] ports = {commonPort, positionPort, roomPort};
		for (int kind = 0; kind < 3; kind++) {
			servers[kind] = new ServerSocket(ports[kind], 50, InetAddress.getByName(host));
			final int k = kind;
			Thread t = new Thread(() -> accept(k), "game-server-" + kind);
			t.setDaemon(true);
			t.start();
		}
	}

	public int port(int kind) {
		return servers[kind].getLocalPort();
	}

	public void stop() throws IOException {
		for (ServerSocket s : servers) {
			if (s != null) {
				s.close();
			}
		}
	}

	private void accept(int kind) {
		while (!servers[kind].isClosed()) {
			try {
				final Socket s = servers[kind].accept();
				Thread t = new Thread(() -> serve(kind, s), "game-server-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(int kind, Socket s) {
		String[] user = {null};
		OutputStream[] outs = {null};
		try (Socket socket = s) {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			OutputStream out = socket.getOutputStream();
			outs[0] = out;
			if (kind == COMMON) {
				commonClients.add(out);
			}
			byte[] head = new byte[12];
			while (true) {
				in.readFully(head);
				byte[] body = new byte[readIntLE(head, 4)];
				in.readFully(body);
				int cmd = readIntLE(head, 0);
				if (kind == COMMON) {
					common(cmd, body, out);
				} else if (kind == POSITION) {
					position(cmd, body, out);
				} else {
					room(cmd, body, out, user);
				}
			}
		} catch (IOException e) {
			// the client closed the connection
		} finally {
			// the room left on this connection, unless the user entered one on another since
			if (user[0] != null && roomClients.remove(user[0], outs[0])) {
				inRoom.remove(user[0]);
			}
			if (outs[0] != null) {
				commonClients.remove(outs[0]);
			}
		}
	}

	private void common(int cmd, byte[] body, OutputStream out) throws IOException {
		if (cmd == 25478) {
			send(out, ACK + cmd, playerInfo(parse(Record2.newBuilder(), body).build()));
		} else if (cmd == 25491) {
			// a message uses up one of the sender's speakers (paid like a prop); unpaid it goes nowhere (1)
			SpeakerMsgReq req = parse(SpeakerMsgReq.newBuilder(), body).build();
			PlayerStore.Player sender = players.get(req.getAuthor());
			boolean used = sender != null && web != null && web.useProp(sender, SPEAKER, 1);
			if (used) {
				speaker(req);
			}
			send(out, ACK + cmd, SpeakerMsgAck.newBuilder().setInterval(used ? 0 : 1).build());
		}
		MessageLite hallReply = tasks.answer(cmd, body);
		if (hallReply != null) {
			send(out, ACK + cmd, hallReply);
		}
		if (cmd == 25490 && web != null) {
			send(out, ACK + cmd, web.goods(parse(unnamed.Config.newBuilder(), body).build().getName()));
		} else if (cmd == 25489 && web != null) {
			send(out, ACK + cmd, web.headPics(parse(unnamed.Detail.newBuilder(), body).build().getName()));
		}
		if (cmd != 25473) {
			return;
		}
		ConfigMessage req = parse(ConfigMessage.newBuilder(), body).build();
		String username = req.getHost();
		LoginAck ack;
		// The account was checked by the account server; a login without a username or its token is refused.
		if (username.length() == 0 || req.getPath().length() == 0) {
			ack = LoginAck.newBuilder().setResult(2).setErrorMessage("登录验证失败，请重新登录").build();
		} else {
			PlayerStore.Player p = players.getOrCreate(username);
			loggedIn.put(username, Boolean.TRUE);
			ack = LoginAck.newBuilder().setResult(0).setPositionIp(host).setPositionPort(port(POSITION))
					.setOnlineFlag(p.vip == 1 ? 2 : 0).setSyncTime(p.bean).setUpdateTime(p.coins).setCity(p.nickname)
					.build();
		}
		send(out, ACK + cmd, ack);
	}

	/**
	 * PlayerInfoReq: version 1 asks for the player's balances (coins, bean), version 0 for the whole profile
	 * of the player named in the title; an unknown player gets id 1.
	 */
	private Envelope playerInfo(Record2 req) {
		PlayerStore.Player p = players.get(req.getTitle());
		if (p == null) {
			return Envelope.newBuilder().setId(1).build();
		}
		if (req.getVersion() == 1) {
			return Envelope.newBuilder().setId(0).setVersion(1)
					.setOptions(Stats.newBuilder().setStart(p.coins).setEnd(p.bean).build()).build();
		}
		int games = p.wins + p.draws + p.losses;
		// each room's everyday task: ten games, counted from the player's games in that room
		unnamed.RuleBuilder stats = Rule.newBuilder().setId(games).setType(p.wins).setGroup(p.losses).setPriority(p.draws)
				.setWeight(games).setStartTime(p.bean).setEndTime(p.coins);
		for (Room r : rooms) {
			stats.addStats(unnamed.TaskItem.newBuilder().setCount(r.id).setLimit(Math.min(p.roomGames.getOrDefault(r.id, 0), 10)).setOffset(10)
					.setDuration(r.gameType).build());
		}
		return Envelope.newBuilder().setId(0).setVersion(0)
				.setHeader(Log2.newBuilder().setName(p.username).setTitle(p.nickname).setLimit(p.vip == 1 ? 2 : 0).build())
				.setMeta(tasks.details(p.username).setWinCount(String.valueOf(p.wins))
						.setLoseCount(String.valueOf(p.losses)).setDrawCount(String.valueOf(p.draws)).build())
				.addItems(stats.build())
				.build();
	}

	/**
	 * A speaker message goes out to every player on the Common server, named by the sender's nickname; its
	 * count (the times the marquee shows it) is the one speaker it used.
	 */
	private void speaker(SpeakerMsgReq req) {
		PlayerStore.Player p = players.get(req.getAuthor());
		if (p == null) {
			return;
		}
		ClientMsgAck notice = ClientMsgAck.newBuilder().setSequence(0).addItem(ClientMsgItem.newBuilder()
				.setDescription(p.nickname).setCategory(req.getTime()).setLabel(req.getContent())
				.setRetries(req.getType()).setPriority(1).build()).build();
		for (OutputStream client : commonClients) {
			try {
				send(client, ACK + 25731, notice);
			} catch (IOException e) {
				commonClients.remove(client);
			}
		}
	}

	private void position(int cmd, byte[] body, OutputStream out) throws IOException {
		if (cmd == 25605) {
			PlayerStore.Player p = players.get(parse(Link.newBuilder(), body).build().getHost());
			// 1: known player, with his level, vip and coins; 2: no such player
			Annotation ack = p == null ? Annotation.newBuilder().setTimeout(2).build()
					: Annotation.newBuilder().setTimeout(1).setName("").setPort(1).setLimit(p.vip)
							.setRetries((int) p.coins).build();
			send(out, ACK + cmd, ack);
		} else if (cmd == 25608) {
			BundleBuilder3 list = Bundle4.newBuilder().setCount(0);
			for (Room r : rooms) {
				list.addItem(Profile3.newBuilder().setName(r.name).setIndex(r.roomType).setStartTime(r.minCoin)
						.setEndTime(r.maxCoin).setElapsed(r.baseCoin).setCount(0).setRank(r.id).setCode(0).setPriority(r.gameType)
						.setWeight(0).setMetrics(Metrics2.newBuilder().setFirst(0).setSecond(0).build()).build());
			}
			send(out, ACK + cmd, list.build());
		} else if (cmd == 25606) {
			CatalogBuilder counts = Catalog.newBuilder();
			for (Room r : rooms) {
				int n = 0;
				for (Integer id : inRoom.values()) {
					n += id == r.id ? 1 : 0;
				}
				counts.addProduct(Span.newBuilder().setFirst(r.id).setSecond(n).build());
			}
			send(out, ACK + cmd, counts.build());
		} else if (cmd == 25607) {
			send(out, ACK + cmd, enterRoom(parse(Profile2.newBuilder(), body).build()));
		}
	}

	/**
	 * A room click names the room (level); a quick start (level 0) takes the first room of the game type
	 * that the player's coins fit. Result 0 sends the player to the Room server; 1 (too few coins) offers a
	 * quick charge for the room; 6 (too many coins or no such room) is an error.
	 */
	private LogRecord enterRoom(Profile2 req) {
		PlayerStore.Player p = players.get(req.getName());
		Room room = null;
		for (Room r : rooms) {
			boolean fits = p != null && p.coins >= r.minCoin && p.coins <= r.maxCoin;
			if (req.getScore() != 0 ? r.id == req.getScore() : (r.gameType == req.getCode() && fits)) {
				room = r;
				break;
			}
		}
		if (p == null || room == null) {
			return LogRecord.newBuilder().setCode(6).build();
		}
		if (p.coins < room.minCoin) {
			return LogRecord.newBuilder().setCode(1).setLine(room.id).build();
		}
		if (p.coins > room.maxCoin) {
			return LogRecord.newBuilder().setCode(6).build();
		}
		return LogRecord.newBuilder().setCode(0).setMessage(host).setSeverity(port(ROOM)).setTimestamp(room.id)
				.setThreadId(room.roomType).setLine(room.id).build();
	}

	private void room(int cmd, byte[] body, OutputStream out, String[] user) throws IOException {
		if (cmd == 25217) {
			ConfigMessage2 req = parse(ConfigMessage2.newBuilder(), body).build();
			String username = req.getStringValue1();
			PlayerStore.Player p = players.get(username);
			Room room = room(req.getIntValue1());
			// 0 ok, 2 not logged in, 3 no such room, 4 too few coins, 5 too many coins
			int result;
			if (p == null || !loggedIn.containsKey(username)) {
				result = 2;
			} else if (room == null) {
				result = 3;
			} else if (p.coins < room.minCoin) {
				result = 4;
			} else if (p.coins > room.maxCoin) {
				result = 5;
			} else {
				result = 0;
				user[0] = username;
				inRoom.put(username, room.id);
				roomClients.put(username, out);
				gamesCounted.put(username, p.wins + p.draws + p.losses);
			}
			RecordMessage2 ack = result != 0 ? RecordMessage2.newBuilder().setIntValue1(result).setLongValue1(p == null ? 0 : p.coins).build()
					: RecordMessage2.newBuilder().setIntValue1(0).setLongValue1(p.coins).setStringValue1(tableHost)
							.setIntValue2(tablePort(room)).setIntValue3(room.id).setLongValue2(room.minCoin)
							.setLongValue3(room.maxCoin).setLongValue4(room.baseCoin).build();
			send(out, ACK + cmd, ack);
		} else if (cmd == 25219) {
			Entry2 req = parse(Entry2.newBuilder(), body).build();
			boolean entered = req.getName().equals(user[0]);
			send(out, ACK + cmd, IntValueMessage.newBuilder().setLimit(entered ? 0 : 2).build());
			if (entered) {
				Room room = room(inRoom.get(user[0]));
				TableServer seating = room.gameType == 3 ? laiziTable : table;
				if (seating != null) {
					seating.seat(players, room.baseCoin, user[0], ROBOTS[0], ROBOTS[1]);
				}
				send(out, 25220, startGame(room, user[0]));
			}
		} else if (cmd == 25247) {
			send(out, ACK + cmd, prop(parse(NamedEntryListMessage.newBuilder(), body).build()));
		}
	}

	/**
	 * A prop used at the table: the entry's first field is the prop card kind (the web server's item
	 * cardType), its second how many (禁言 on chat and props: 2), paid with cards of his, else with the
	 * item's price in 金豆. The reply's count 0: used, with the entry asked for; 1: refused (no such
	 * prop, or too few 金豆).
	 */
	private EntryListMessage prop(NamedEntryListMessage req) {
		PlayerStore.Player p = players.get(req.getName());
		IntQuadMessage entry = (IntQuadMessage) req.getEntryList().get(0);
		boolean used = p != null && web != null && web.useProp(p, entry.getIntValue1(), Math.max(1, entry.getIntValue2()));
		return EntryListMessage.newBuilder().setCount(used ? 0 : 1).addEntry(entry).build();
	}

	/**
	 * After a change in the store (a hand booked): the games a player in a room played since count for that
	 * room, and he is told his coins, as the enter reply of a player at a table already (1: his coins and
	 * the table).
	 */
	private void roomChanged() {
		for (Map.Entry<String, OutputStream> client : roomClients.entrySet()) {
			PlayerStore.Player p = players.get(client.getKey());
			Integer roomId = inRoom.get(client.getKey());
			if (roomId != null) {
				int games = p.wins + p.draws + p.losses;
				p.roomGames.merge(roomId, games - gamesCounted.getOrDefault(client.getKey(), games), Integer::sum);
				gamesCounted.put(client.getKey(), games);
				try {
					send(client.getValue(), ACK + 25217, RecordMessage2.newBuilder().setIntValue1(1).setLongValue1(p.coins)
							.setStringValue1(tableHost).setIntValue2(tablePort(room(roomId))).build());
				} catch (IOException e) {
					roomClients.remove(client.getKey());
				}
			}
		}
	}

	/** The table server of the room's kind: the laizi table on the port after the other's. */
	private int tablePort(Room room) {
		return room.gameType == 3 ? tablePort + 1 : tablePort;
	}

	/** Seats the player at seat 0 and the table server's two own seats at 1 and 2; the room's base as exchangeNum. */
	private Settings2 startGame(Room room, String username) {
		SettingsBuilder start = Settings2.newBuilder().setFirstInt(room.id).setName(room.name).setFirstLong(room.baseCoin);
		String[] seats = {username, ROBOTS[0], ROBOTS[1]};
		for (int seat = 0; seat < seats.length; seat++) {
			PlayerStore.Player p = players.getOrCreate(seats[seat]);
			start.addItem(Item.newBuilder().setUsername(p.username).setSeatNo(seat).setNickname(p.nickname)
					.setSeat(seat).setWinCount(p.wins).setDrawCount(p.draws).setLossCount(p.losses).setVip(p.vip)
					.setAlias(p.nickname).setPoints(p.wins).build());
		}
		return start.build();
	}

	private Room room(int id) {
		for (Room r : rooms) {
			if (r.id == id) {
				return r;
			}
		}
		return null;
	}

	private static <B extends Message2> B parse(B builder, byte[] body) throws IOException {
		builder.mergeFrom(body);
		return builder;
	}

	private static int readIntLE(byte[] b, int off) {
		return (b[off] & 0xFF) | ((b[off + 1] & 0xFF) << 8) | ((b[off + 2] & 0xFF) << 16) | ((b[off + 3] & 0xFF) << 24);
	}

	private static void writeIntLE(byte[] b, int off, int v) {
		for (int i = 0; i < 4; i++) {
			b[off + i] = (byte) (v >> (8 * i));
		}
	}

	private static void send(OutputStream out, int cmd, MessageLite message) throws IOException {
		CodedOutputStream coded = CodedOutputStream.newInstance(new ByteArrayOutputStream());
		message.writeTo(coded);
		byte[] body = coded.toByteArray();
		int len = body == null ? 0 : body.length;
		byte[] frame = new byte[12 + len];
		writeIntLE(frame, 0, cmd);
		writeIntLE(frame, 4, len);
		if (len > 0) {
			System.arraycopy(body, 0, frame, 12, len);
		}
		synchronized (out) {
			out.write(frame);
			out.flush();
		}
	}

	/**
	 * Starts the stand-in on 127.0.0.1: GameServer [commonPort positionPort roomPort tablePort [playersFile]];
	 * the defaults are 7601 7602 7603 7604 and an in-memory player store. The rooms come from
	 * stubs/standin/gameserver/rooms.txt (the system property gameserver.rooms names another file). The game web
	 * server (GameWebServer) starts beside it on 7680, on the same players.
	 */
	public static void main(String[] args) throws IOException {
		int[] ports = {7601, 7602, 7603, 7604};
		for (int i = 0; i < 4 && i < args.length; i++) {
			ports[i] = Integer.parseInt(args[i]);
		}
		File rooms = new File(System.getProperty("gameserver.rooms", "stubs/standin/gameserver/rooms.txt"));
		PlayerStore store = new PlayerStore(args.length > 4 ? new File(args[4]) : null);
		GameServer server = new GameServer("127.0.0.1", readRooms(rooms), store);
		server.setTable("127.0.0.1", ports[3]);
		server.table = new TableServer(ports[3], 0, false, System.nanoTime());
		server.laiziTable = new TableServer(ports[3] + 1, 0, true, System.nanoTime());
		server.table.start();
		server.laiziTable.start();
		server.web = new standin.gameweb.GameWebServer("127.0.0.1",
				new File(System.getProperty("gameweb.data", "stubs/standin/gameweb/gameweb.txt")), store);
		server.web.start(standin.gameweb.GameWebServer.DEFAULT_PORT);
		server.start(ports[0], ports[1], ports[2]);
		System.out.println("game server: common " + ports[0] + ", position " + ports[1] + ", room " + ports[2]
				+ ", table at " + ports[3] + " (laizi rooms " + (ports[3] + 1) + ")");
	}
}
