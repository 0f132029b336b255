package standin.gameserver;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in game server part: the players of the stand-in game server (GameServer). One line a player,
 * username|nickname|coins|bean|vip|wins|draws|losses[|room:games,...], in a text file that is rewritten on each change;
 * without a file the store lives in memory only. A user the account server let in gets a record with
 * NEW_PLAYER_COINS at its first game login.
 */
public class PlayerStore {
	public static final long NEW_PLAYER_COINS = 10000L;

	public static class Player {
		public String username;
		public String nickname;
		public long coins = NEW_PLAYER_COINS;
		public long bean;
		public int vip;
		public int wins;
		public int draws;
		public int losses;
		/** The games played in each room, by room id. */
		public Map<Integer, Integer> roomGames = new HashMap<Integer, Integer>();
	}

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final File file;
	/** Told after each change (a hand booked, a check-in, a reward): the Room server tells its players. */
	public Runnable changed;

	public PlayerStore(File file) throws IOException {
		this.file = file;
		if (file != null && file.exists()) {
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String[] f = line.split("\\|");
				if (f.length < 8 || line.startsWith("#")) {
					continue;
				}
				Player p = new Player();
				p.username = f[0];
				p.nickname = f[1];
				p.coins = Long.parseLong(f[2]);
				p.bean = Long.parseLong(f[3]);
				p.vip = Integer.parseInt(f[4]);
				p.wins = Integer.parseInt(f[5]);
				p.draws = Integer.parseInt(f[6]);
				p.losses = Integer.parseInt(f[7]);
				for (String room : f.length > 8 ? f[8].split(",") : new String[0]) {
					p.roomGames.put(Integer.valueOf(room.split(":")[0]), Integer.valueOf(room.split(":")[1]));
				}
				players.put(p.username, p);
			}
		}
	}

	public synchronized Player get(String username) {
		return players.get(username);
	}

	public synchronized Player getOrCreate(String username) {
		Player p = players.get(username);
		if (p == null) {
			p = new Player();
			p.username = username;
			p.nickname = username;
			players.put(username, p);
			save();
		}
		return p;
	}

	/** All the players, in the order they came. */
	public synchronized List<Player> all() {
		return new ArrayList<Player>(players.values());
	}

	/** Writes the store back after a change to one of its players. */
	public synchronized void save() {
		if (changed != null) {
			changed.run();
		}
		if (file == null) {
			return;
		}
		List<String> lines = new ArrayList<String>();
		for (Player p : players.values()) {
			StringBuilder rooms = new StringBuilder();
			for (Map.Entry<Integer, Integer> room : p.roomGames.entrySet()) {
				rooms.append(rooms.length() == 0 ? "|" : ",").append(room.getKey()).append(":").append(room.getValue());
			}
			lines.add(p.username + "|" + p.nickname + "|" + p.coins + "|" + p.bean + "|" + p.vip + "|" + p.wins
					+ "|" + p.draws + "|" + p.losses + rooms);
		}
		try {
			if (file.getParentFile() != null) {
				file.getParentFile().mkdirs();
			}
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("player store not written: " + file, e);
		}
	}
}
