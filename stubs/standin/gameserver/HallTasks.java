package standin.gameserver;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import unnamed.Attributes;
import unnamed.AttributesBuilder;
import unnamed.Author;
import unnamed.Bundle2;
import unnamed.BundleBuilder;
import unnamed.LibraryBuilder;
import unnamed.Library;
import unnamed.Measurement;
import unnamed.Message2;
import unnamed.PacketMessage;
import unnamed.Range;
import unnamed.Request;
import unnamed.RequestInfo;
import unnamed.SettingItem;
import unnamed.Shelf;
import unnamed.ShelfBuilder;
import unnamed.Tag2;
import unnamed.Target;
import unnamed.MessageLite;

/**
 * Stand-in game server part: the Common server's hall requests beside the login, answered from the
 * PlayerStore. ModifyPlayerInfoReq 25479 renames the player (an empty nickname is refused) and keeps the
 * profile details it carries (sex, blood type, birthday month, signs), which the profile (25478) then shows;
 * ChallengeCfgReq 53250 gives the system challenges (or, to a client that has this version, tells it to
 * use its saved copy); UserChalRateReq 53253 gives each challenge's state from the player's games
 * (start 1: done, end 1: reward taken); TakeChalRewardReq 53251 credits a done challenge's coins once.
 */
public class HallTasks {
	/** Version of the challenge list; a client that has it reuses its saved copy. */
	public static final int CONFIG_VERSION = 1;
	/** id, title, condition ("wins" or "games"), goal, coins. */
	static final String[][] CHALLENGES = {
			{"chal1", "首胜", "wins", "1", "500"},
			{"chal2", "十场对局", "games", "10", "1000"},
			{"chal3", "十胜", "wins", "10", "3000"}};

	private final PlayerStore players;
	/** The profile details each user last saved. */
	private final Map<String, Attributes> details = new HashMap<String, Attributes>();
	/** Challenges whose reward each user has taken. */
	private final Map<String, Set<String>> taken = new HashMap<String, Set<String>>();

	public HallTasks(PlayerStore players) {
		this.players = players;
	}

	/** The reply to a Common request this part answers, or null. */
	public synchronized MessageLite answer(int cmd, byte[] body) throws IOException {
		switch (cmd) {
		case 25479:
			return rename(parse(RequestInfo.newBuilder(), body).build());
		case 53250:
			return config(parse(Author.newBuilder(), body).build());
		case 53253:
			return rates(parse(Tag2.newBuilder(), body).build().getTitle());
		case 53251:
			Target req = parse(Target.newBuilder(), body).build();
			return takeReward(req.getLabel(), req.getName());
		default:
			return null;
		}
	}

	private SettingItem rename(RequestInfo req) {
		PlayerStore.Player p = players.get(req.getNote());
		String nickname = req.getUrl();
		if (p == null || nickname.trim().length() == 0) {
			return SettingItem.newBuilder().setCount(1).setLabel("").build();
		}
		synchronized (players) {
			p.nickname = nickname.trim();
			players.save();
		}
		details.put(p.username, req.getDetails());
		return SettingItem.newBuilder().setCount(0).setLabel(p.nickname).build();
	}

	/** The user's saved profile details; a player who saved none has January as his birthday month. */
	public synchronized AttributesBuilder details(String user) {
		Attributes saved = details.get(user);
		return saved != null ? Attributes.newBuilder(saved) : Attributes.newBuilder().setTotalCoins(1);
	}

	private Library config(Author req) {
		LibraryBuilder reply = Library.newBuilder().setTitle("").setCount(0).setSize(CHALLENGES.length).setLabel("")
				.setLimit(CONFIG_VERSION);
		if (req.getLimit() == CONFIG_VERSION) {
			return reply.setVersion(2).build();
		}
		for (String[] c : CHALLENGES) {
			BundleBuilder entry = Bundle2.newBuilder().setName(c[0]).setLabel(c[1]).setKind(c[2]).setCount(1);
			entry.addItems(PacketMessage.newBuilder().setName(c[1]).setText(c[2]).setPriority(0)
					.addItems(Measurement.newBuilder().setCount(Integer.parseInt(c[3])).setTimestamp(0).build())
					.addExtras(Measurement.newBuilder().setCount(1).setTimestamp(Long.parseLong(c[4])).build()).build());
			reply.addEntries(entry.build());
		}
		return reply.setVersion(0).build();
	}

	private boolean done(PlayerStore.Player p, String[] c) {
		int count = c[2].equals("wins") ? p.wins : p.wins + p.draws + p.losses;
		return count >= Integer.parseInt(c[3]);
	}

	private Shelf rates(String user) {
		PlayerStore.Player p = players.get(user);
		if (p == null) {
			return Shelf.newBuilder().setVersion(1).build();
		}
		ShelfBuilder reply = Shelf.newBuilder().setVersion(0).setTitle(user).setLimit(0).setCount(0).setLabel("");
		for (String[] c : CHALLENGES) {
			boolean isTaken = taken.getOrDefault(user, new HashSet<String>()).contains(c[0]);
			reply.addItems(Range.newBuilder().setName(c[0]).setStart(done(p, c) ? 1 : 0).setEnd(isTaken ? 1 : 0).build());
		}
		return reply.build();
	}

	/** Count 0: the coins are credited; 1: not done, already taken or no such challenge. */
	private Request takeReward(String user, String id) {
		PlayerStore.Player p = players.get(user);
		Target target = Target.newBuilder().setName(id).setLabel(user).setCount(0).build();
		for (String[] c : CHALLENGES) {
			Set<String> mine = taken.computeIfAbsent(user, u -> new HashSet<String>());
			if (p != null && c[0].equals(id) && done(p, c) && !mine.contains(id)) {
				mine.add(id);
				synchronized (players) {
					p.coins += Long.parseLong(c[4]);
					players.save();
				}
				return Request.newBuilder().setName(id).setCount(0).setTarget(target).build();
			}
		}
		return Request.newBuilder().setName(id).setCount(1).setTarget(target).build();
	}

	private static <B extends Message2> B parse(B builder, byte[] body) throws IOException {
		builder.mergeFrom(body);
		return builder;
	}
}
