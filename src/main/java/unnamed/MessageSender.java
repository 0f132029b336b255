package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.elteria.module.game.LaiziAI;
import com.elteria.module.game.LaiziCardsInfoData;
import com.elteria.thran.OGWorld;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The game-table socket client. The table protocol's command ids are chosen here, once; the
 * stand-in table server uses the same. Requests: Ready, GameAction (call/grab 1 or 0, other
 * codes), CardList (the cards played, none = pass; a laizi card goes packed as GameCard packs it),
 * leave, continue (Ready), TrustInfo (auto-play), show cards, chat (NamedValue). Pushes: the dealt
 * hand and the bottom cards (CardList), a turn (Turn: player, round = phase, score = the seat that
 * leads the trick), a call or grab (BidResult), the landlord (GameAction: code = seat, score =
 * laizi rank or -1, turns = multiplier), a play (CardList: the seat, then its cards), the result
 * (CardList: the winning side's seat, then each seat's coin change) and a seat's chat (MoveRequest:
 * index = the seat, count = the face or -1, label = the text).
 * What arrives is handled on the main thread, where the table lives.
 */
public class MessageSender extends ReconnectingSocketClient
{
	public static final int CMD_READY = 26113;
	public static final int CMD_ACTION = 26114;
	public static final int CMD_CARDS = 26115;
	public static final int CMD_LEAVE = 26116;
	public static final int CMD_CONTINUE = 26117;
	public static final int CMD_AUTO_PLAY = 26118;
	public static final int CMD_SHOW_CARDS = 26119;
	public static final int CMD_CALL_ACCEPTED = 26120;
	public static final int CMD_SERVER_ACTION = 26121;
	public static final int CMD_CHAT = 26122;
	public static final int CMD_HEARTBEAT = 26123;
	public static final int PUSH_DEAL = 26145;
	public static final int PUSH_TURN = 26146;
	public static final int PUSH_BID = 26147;
	public static final int PUSH_LANDLORD = 26148;
	public static final int PUSH_BOTTOM = 26149;
	public static final int PUSH_PLAY = 26150;
	public static final int PUSH_RESULT = 26151;
	public static final int PUSH_CHAT = 26152;
	public static final int PHASE_CALL = 1;
	public static final int PHASE_GRAB = 2;
	public static final int PHASE_PLAY = 3;

	private static MessageSender instance;
	/**
	 * onData posts every frame here, so handling runs on the main thread alongside the table.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean closed;

	public static MessageSender getInstance()
	{
		if (instance == null)
			instance = new MessageSender();
		return instance;
	}

	@Override
	public String getLogTag()
	{
		return "MessageSender";
	}

	@Override
	public void onConnected()
	{
		// A new connection clears closed first; otherwise send would drop the Ready below.
		closed = false;
		ReadyBuilder ready = Ready.newBuilder();
		ready.setVersion(1);
		send(CMD_READY, ready.build());
	}

	@Override
	public boolean isHeartbeatAlive()
	{
		// Sends a frame with an empty body. A false result (no socket, or closed) reports the link
		// as not alive.
		return send(CMD_HEARTBEAT, null);
	}

	public void connect(String ip, int port, int failEvent)
	{
		connectServer(ip, port, failEvent);
	}

	/** Connects again to the last table address, when there is one and no connection. */
	public void connect(boolean force)
	{
		// An empty serverIp means there is no earlier table address, so there is nothing to
		// reconnect to.
		if ((force || !isConnected()) && serverIp.length() > 0)
			connectServer(serverIp, serverPort, networkType);
	}

	public void setClosed(boolean closed)
	{
		this.closed = closed;
	}

	private boolean send(int cmd, GeneratedMessageLite message)
	{
		// While closed is set, every send is dropped, until onConnected clears it.
		if (socket == null || closed)
			return false;
		try
		{
			byte[] body = null;
			if (message != null)
			{
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				CodedOutputStream output = CodedOutputStream.newInstance(bytes);
				message.writeTo(output);
				output.flush();
				body = bytes.toByteArray();
			}
			if (body == null)
				body = new byte[0];
			return socket.enqueue(cmd, 0, body, false);
		} catch (Exception e)
		{
			DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + " send " + cmd + " " + e);
			return false;
		}
	}

	private boolean sendCode(int cmd, int code)
	{
		GameActionBuilder action = GameAction.newBuilder();
		action.setCode(code);
		// Only code 1 counts as a call; every other code goes as a pass. Score and turns are
		// always sent as 0.
		action.setKind(code == 1 ? CallLordResult.CALL_LORD_TRUE : CallLordResult.CALL_LORD_PASS);
		action.setScore(0);
		action.setTurns(0);
		return send(cmd, action.build());
	}

	/** Call or grab (1 yes, 0 no) in those rounds; other codes tell the server of the turn. */
	public boolean sendAction(int code)
	{
		return sendCode(CMD_ACTION, code);
	}

	/**
	 * The chosen cards (negative entries left out), null to pass. In a laizi room a wild card goes
	 * with the rank LaiziAI read it as.
	 */
	public boolean sendCards(int[] ids)
	{
		CardListBuilder cards = CardList.newBuilder();
		if (ids != null)
		{
			for (int id : ids)
			{
				// Negative ids are skipped. Null ids, or only negative ones, send an empty list,
				// which counts as a pass.
				if (id < 0)
					continue;
				int value = id;
				// Packed as 0xFF0000 | rank << 8 | id; for example, rank 5 and id 52 give
				// 0xFF0534. onPlay reads the id back as value & 0xFF, so both rank and id must fit
				// in 8 bits. If several tip cards match, the last one wins.
				if (GameRoom.isLaiziMode() && LaiziAI.mTipCards != null)
					for (LaiziCardsInfoData card : LaiziAI.mTipCards)
						if (card.originallaizi == id && card.islaizi == 1)
							value = 0xFF0000 | card.replacelaizi << 8 | id;
				cards.addCards(value);
			}
		}
		return send(CMD_CARDS, cards.build());
	}

	public boolean sendLeave()
	{
		return send(CMD_LEAVE, null);
	}

	public boolean sendContinue()
	{
		ReadyBuilder ready = Ready.newBuilder();
		ready.setVersion(1);
		return send(CMD_CONTINUE, ready.build());
	}

	public boolean sendAutoPlay(boolean enabled)
	{
		TrustInfoBuilder trust = TrustInfo.newBuilder();
		// Level 1 or 0 goes with the matching trust value. Count is always 0.
		trust.setLevel(enabled ? 1 : 0);
		trust.setTrust(enabled ? TrustLevel.MANUAL_TRUST_BY_PLAYER : TrustLevel.UN_TRUST);
		trust.setCount(0);
		return send(CMD_AUTO_PLAY, trust.build());
	}

	public boolean sendShowCards(boolean show)
	{
		return sendCode(CMD_SHOW_CARDS, show ? 1 : 0);
	}

	public boolean sendCallAccepted()
	{
		return sendCode(CMD_CALL_ACCEPTED, 1);
	}

	public boolean sendServerAction()
	{
		return send(CMD_SERVER_ACTION, null);
	}

	/** In-game chat: a face (index) or a text (face -1). */
	public boolean sendMessage(int face, String text)
	{
		NamedValueBuilder chat = NamedValue.newBuilder();
		chat.setName(text);
		chat.setValue(face);
		return send(CMD_CHAT, chat.build());
	}

	@Override
	public boolean onData(final int cmd, final byte[] data)
	{
		// Each frame runs in its own task. An exception is logged and does not stop later frames.
		mainHandler.post(new Runnable() {
			@Override
			public void run()
			{
				try
				{
					handle(cmd, data);
				} catch (Exception e)
				{
					DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + " onData " + cmd + " " + e);
				}
			}
		});
		// handed on: the socket client goes on to the next frame that came with this one
		return true;
	}

	void handle(int cmd, byte[] data) throws Exception
	{
		GameRoom room = GameRoom.getInstance();
		GameController controller = GameController.getInstance();
		// once the player has left the table (status 16), what it still sends is not drawn over the
		// hall; a table begins with its deal
		if (room.gameType == 16 && cmd != PUSH_DEAL)
			return;
		switch (cmd)
		{
			case PUSH_DEAL:
			{
				// The scene and room are cleared before the new hand's state is set on them.
				controller.getTableController().clearScene();
				room.reset();
				room.lastPos = -1;
				room.started = true;
				room.hasLandlord = false;
				room.gameType = 6;
				room.autoPlay = false;
				// Every seat starts with 17 cards; the landlord gets 20 once named.
				for (Object player : room.getPlayers())
					((PlayerRecord) player).setCardCount(17);
				controller.createHandCards(cards(data), 1);
				break;
			}
			case PUSH_TURN:
			{
				TurnBuilder builder = Turn.newBuilder();
				builder.mergeFrom(data);
				Turn turn = builder.build();
				int seat = turn.getPlayer();
				boolean self = seat == room.getSelfSeatId();
				// Only PHASE_PLAY is a play turn.
				if (turn.getRound() == PHASE_PLAY)
				{
					post(16711712, seat, turn.getScore());
					if (self)
					{
						// The player leads when the seat named to lead the trick is their own.
						// Leading and following post different event ids.
						room.isLeading = turn.getScore() == seat;
						post(room.isLeading ? 16711697 : 16711698, seat, turn.getScore());
					}
				} else
				{
					// Any other round is taken as calling or grabbing. Within it, PHASE_CALL picks
					// the first event id and any other round the second.
					post(16711711, seat, turn.getScore());
					if (self)
						post(turn.getRound() == PHASE_CALL ? 16711695 : 16711696, seat, seat);
				}
				break;
			}
			case PUSH_BID:
			{
				BidResultBuilder builder = BidResult.newBuilder();
				builder.mergeFrom(data);
				BidResult bid = builder.build();
				room.setGameTimes(bid.getMultiplier());
				// the table called or grabbed for the player (auto-play, or their clock ran out)
				if (bid.getSeat() == room.getSelfSeatId())
					controller.getTableController().hidePlayButtons();
				post(16711689, bid.getSeat(), 0);
				break;
			}
			case PUSH_LANDLORD:
			{
				GameActionBuilder builder = GameAction.newBuilder();
				builder.mergeFrom(data);
				GameAction landlord = builder.build();
				// lastPos keeps the laizi rank, or -1 for none. PUSH_BOTTOM reads it to decide
				// whether to show the magic card.
				room.landlordSeat = landlord.getCode();
				room.hasLandlord = true;
				room.setGameTimes(landlord.getTurns());
				room.lastPos = landlord.getScore();
				// 17 dealt cards plus 3 bottom cards.
				room.getPlayerById(room.landlordSeat).setCardCount(20);
				break;
			}
			case PUSH_BOTTOM:
			{
				List bottom = cards(data);
				// Only the landlord's own hand takes the bottom cards, placed after its 17 dealt
				// ones.
				controller.createBottomCards(bottom, 1);
				if (room.landlordSeat == room.getSelfSeatId())
					controller.appendHandCards(bottom, 17, 1);
				if (room.lastPos >= 0)
					controller.getTableController().showMagicCard();
				controller.getTableController().refreshPlayers();
				break;
			}
			case PUSH_PLAY:
				onPlay(cards(data));
				break;
			case PUSH_RESULT:
				onResult(cards(data));
				break;
			case PUSH_CHAT:
			{
				MoveRequestBuilder builder = MoveRequest.newBuilder();
				builder.mergeFrom(data);
				MoveRequest chat = builder.build();
				onChat(chat.getIndex(), chat.getCount(), chat.getLabel());
				break;
			}
			default:
				DebugLog.log(LogLevel.DEV_ALL, LogModule.MODULE_SOCKET, getLogTag() + " unknown " + cmd);
				break;
		}
	}

	/**
	 * A seat played (no cards: passed). The cards lie before it, count off its hand and become the
	 * play to beat; a laizi card shows, and is compared, as the rank it stood for. A bomb or the
	 * rocket is counted and doubles the multiplier.
	 */
	private void onPlay(List values)
	{
		GameRoom room = GameRoom.getInstance();
		// The first entry is the seat, so removing it leaves only cards. cards() returns a fresh
		// ArrayList, so removal is allowed.
		int seat = ((Integer) values.remove(0)).intValue();
		PlayerRecord player = room.getPlayerById(seat);
		if (seat == room.getSelfSeatId())
			GameController.getInstance().getTableController().hidePlayButtons();
		// A pass: the buttons are hidden, but the card counts and the play to beat stay as they
		// were.
		if (values.isEmpty())
			return;
		// Other seats count down here. The player's own count is taken from the hand further
		// below.
		if (seat != room.getSelfSeatId())
			player.setCardCount(player.getCardCount() - values.size());
		LaiziCardSearcher searcher = LaiziCardSearcher.getInstance();
		List ids = new ArrayList();
		int[] played = new int[values.size()];
		for (int i = 0; i < values.size(); i++)
		{
			int value = ((Integer) values.get(i)).intValue();
			played[i] = value;
			// A packed laizi card such as 0xFF0534 has the top byte set; its id is the low byte,
			// 52.
			boolean wild = (value & 0xFF0000) == 0xFF0000;
			int card = value & 0xFF;
			GameCard view = room.takeoutCards[seat][i];
			view.value = card;
			view.state = 0;
			view.laiziFlag = wild;
			view.laiziValue = wild ? LaiziAI.rankOf(value) : -1;
			GameCard compare = searcher.m_pCompareCard[i];
			compare.setValue(card);
			compare.laiziFlag = wild;
			compare.laiziValue = view.laiziValue;
			ids.add(Integer.valueOf(card));
			if (seat == room.getSelfSeatId())
				leaveHand(room, card);
		}
		searcher.m_nCompareNum = values.size();
		// Card types 13 and up are bombs or the rocket. Each one adds a turn and doubles the
		// multiplier.
		if (LaiziAI.getInstance().getCardTypeLaizi(played) >= 13)
		{
			room.turnCount++;
			room.doubleGameTimes();
		}
		if (seat == room.getSelfSeatId())
		{
			// Recounted from the cards still held (state 0) after leaveHand has marked the played
			// ones.
			int held = 0;
			for (GameCard card : room.handCards)
				if (card.state == 0)
					held++;
			player.setCardCount(held);
		}
		GameController.getInstance().createTableCards(ids, 0, seat, 1);
		GameController.getInstance().getTableController().refreshPlayers();
	}

	/** A card the player played (by hand, or by the server on auto-play) leaves the hand. */
	private void leaveHand(GameRoom room, int card)
	{
		for (GameCard held : room.handCards)
		{
			// One call takes one card. With two cards of the same value, the first held one goes,
			// and the next call takes the other.
			if (held.state == 0 && held.value == card)
			{
				// State 1 marks the card as played; onPlay counts only state 0 as held.
				held.state = 1;
				held.popped = false;
				GameController.getInstance().getTableController().showHandCards(true, false);
				return;
			}
		}
	}

	/** The hand is over: each seat's win and coins for the result view, then continue or leave. */
	private void onResult(List values)
	{
		GameRoom room = GameRoom.getInstance();
		// values[0] is the winning side's seat, and values[1 + seat] is that seat's coin change,
		// so seats count from 0.
		int winner = ((Integer) values.get(0)).intValue();
		boolean landlordWon = winner == room.landlordSeat;
		for (Object item : room.getPlayers())
		{
			PlayerRecord player = (PlayerRecord) item;
			boolean landlord = player.getSeat() == room.landlordSeat;
			// As the fields stand, isDealer holds "on the winning side" and isWinner holds "is the
			// landlord".
			player.isDealer = landlord == landlordWon;
			player.isWinner = landlord;
			int coins = ((Integer) values.get(1 + player.getSeat())).intValue();
			player.setPingTime(coins);
			// The signed change is kept as is, with its size in the second field: -300 gives -300
			// and 300.
			player.setEndTime(Math.abs(coins));
		}
		room.started = false;
		room.gameType = 8;
		room.passCount = room.getGameTimes();
		GameController.getInstance().getTableController().stopGame();
		GameScreenManager.getInstance().sendToggleMessage();
		EventQueue.getInstance().addEvent(new OGEvent(16711707));
	}

	/**
	 * A seat's chat, as the chat panel sends it: a quick phrase (face -1), or a face numbered from 11,
	 * which shows by its name. It shows by the seat and joins the chat's records (nickname, text).
	 */
	private void onChat(int seat, int face, String text)
	{
		GameRoom room = GameRoom.getInstance();
		// A face over 10 is looked up by name: face 12 uses the key "chat_animation_name2", whose
		// entry is parsed as a string resource id.
		ChatManager chat = ChatManager.getInstance();
		if (face > 10)
			text = OGWorld.instance.getString(Integer.parseInt((String) ChatManager.resourceIds.get("chat_animation_name" + (face - 10))));
		int side = room.getRelativeSeat(seat);
		GameMessageSender.getInstance().sendChat(seat, side == 2 ? 340 : 20, side == 1 ? 200 : 90, text);
		chat.getRecords().add(new ChatRecord(room.getPlayerById(seat).getNickname(), text));
		EventQueue.getInstance().addEvent(new OGEvent(2293766));
	}

	private static List cards(byte[] data) throws Exception
	{
		CardListBuilder builder = CardList.newBuilder();
		builder.mergeFrom(data);
		// Copied so that callers may remove from it; onPlay drops the seat this way.
		return new ArrayList(builder.build().getCardsList());
	}

	private static void post(int eventId, int curr, int first)
	{
		OGEvent event = new OGEvent(eventId);
		Bundle bundle = new Bundle();
		// "seat" and "curr" both carry curr, and "frt" carries first.
		bundle.putInt("seat", curr);
		bundle.putInt("curr", curr);
		bundle.putInt("frt", first);
		event.setBundleValue(bundle);
		// handled at once, in the order the pushes came: a posted event would run after the pushes
		// behind it (a turn would clear the play that followed it)
		GameController.getInstance().onEvent(event);
	}
}
