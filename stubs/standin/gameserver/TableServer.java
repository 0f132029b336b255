package standin.gameserver;

import com.elteria.module.game.LaiziAI;
import com.elteria.module.game.LaiziCardsInfoData;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import unnamed.GeneratedMessageLite;
import unnamed.BidResult;
import unnamed.BidResultBuilder;
import unnamed.CallLordResult;
import unnamed.CallScoreResult;
import unnamed.CardList;
import unnamed.CardListBuilder;
import unnamed.CodedOutputStream;
import unnamed.GameAction;
import unnamed.GameActionBuilder;
import unnamed.GrabLordResult;
import unnamed.MoveRequest;
import unnamed.MoveRequestBuilder;
import unnamed.NamedValue;
import unnamed.NamedValueBuilder;
import unnamed.TrustInfo;
import unnamed.TrustInfoBuilder;
import unnamed.Turn;
import unnamed.TurnBuilder;

/**
 * Stand-in for the game-table server (the real one is not this project's): on loopback, with the
 * project's own message classes and MessageSender's command ids. Each connection is one table: the
 * user at humanSeat and two seats it plays itself. It deals a shuffled deck (with a laizi rank
 * drawn in a laizi room), runs the call and grab round, takes the user's plays in turn (checked by
 * the client), plays its seats by simple rules (the lowest play that beats the last one, else pass;
 * the lowest card to lead), plays for the user while auto-play is on (calls and grabs too) and the
 * turn the client's clock ran out on, doubles the multiplier for each grab, bomb and rocket, and ends
 * the hand when a seat is out with the result (the room's base × multiplier), booked in the player
 * store to the seats the room server named (seat).
 * A chat goes to the table's seats (its own seats read none: the user's connection gets it, with
 * the seat that sent it). Continue deals again; leave ends the connection.
 */
public class TableServer implements Runnable
{
	// MessageSender's command ids and round numbers
	static final int CMD_READY = 26113, CMD_ACTION = 26114, CMD_CARDS = 26115, CMD_LEAVE = 26116,
			CMD_CONTINUE = 26117, CMD_AUTO_PLAY = 26118, CMD_CHAT = 26122;
	static final int PUSH_DEAL = 26145, PUSH_TURN = 26146, PUSH_BID = 26147, PUSH_LANDLORD = 26148,
			PUSH_BOTTOM = 26149, PUSH_PLAY = 26150, PUSH_RESULT = 26151, PUSH_CHAT = 26152;
	static final int PHASE_CALL = 1, PHASE_GRAB = 2, PHASE_PLAY = 3;
	/** The user's clock ran out: the table plays that turn for them. */
	static final int CMD_SERVER_ACTION = 26121;

	private final ServerSocket server;
	private final int humanSeat;
	private final boolean laiziRoom;
	private final Random random;
	private PlayerStore store;
	private String[] seated;
	private long seatedBase;

	public TableServer(int port, int humanSeat, boolean laiziRoom, long seed) throws IOException
	{
		server = new ServerSocket(port, 5, InetAddress.getByName("127.0.0.1"));
		this.humanSeat = humanSeat;
		this.laiziRoom = laiziRoom;
		random = new Random(seed);
	}

	/**
	 * The players the room server seats at the next table, seat by seat, and the room's base; each
	 * hand's result (base × multiplier) is booked to them.
	 */
	public synchronized void seat(PlayerStore store, long base, String... names)
	{
		this.store = store;
		this.seatedBase = base;
		this.seated = names;
	}

	public int getPort()
	{
		return server.getLocalPort();
	}

	public void start()
	{
		Thread thread = new Thread(this, "TableServer");
		thread.setDaemon(true);
		thread.start();
	}

	public void close() throws IOException
	{
		server.close();
	}

	@Override
	public void run()
	{
		while (!server.isClosed())
		{
			try
			{
				final Socket socket = server.accept();
				Thread table = new Thread(new Runnable() {
					@Override
					public void run()
					{
						new Table(socket).serve();
					}
				}, "TableServer-table");
				table.setDaemon(true);
				table.start();
			} catch (IOException e)
			{
				return;
			}
		}
	}

	/** One table: its cards, the round and the seat to move. */
	private class Table
	{
		private final Socket socket;
		private OutputStream out;
		private final List<Integer>[] hands = new List[3];
		private final List<Integer> bottom = new ArrayList<Integer>();
		private int laizi = -1;
		private int phase;
		private int current;
		private int landlord = -1;
		private int callsLeft;
		private int multiplier;
		private int leader;
		private int passes;
		private int[] lastPlay;
		private boolean trusted;
		private final String[] players;
		private final long base;

		Table(Socket socket)
		{
			this.socket = socket;
			synchronized (TableServer.this)
			{
				players = seated;
				base = seatedBase;
			}
		}

		void serve()
		{
			try
			{
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = socket.getOutputStream();
				byte[] header = new byte[12];
				while (true)
				{
					in.readFully(header);
					byte[] body = new byte[readInt(header, 4)];
					in.readFully(body);
					if (!onRequest(readInt(header, 0), body))
						break;
				}
			} catch (Exception e)
			{
				// the client went away
			}
			try
			{
				socket.close();
			} catch (IOException e)
			{
			}
		}

		private int readInt(byte[] bytes, int offset)
		{
			return bytes[offset] & 0xFF | (bytes[offset + 1] & 0xFF) << 8 | (bytes[offset + 2] & 0xFF) << 16 | bytes[offset + 3] << 24;
		}

		/** False when the user leaves the table. */
		private boolean onRequest(int cmd, byte[] body) throws Exception
		{
			switch (cmd)
			{
				case CMD_READY:
				case CMD_CONTINUE:
					deal();
					break;
				case CMD_ACTION:
				{
					GameActionBuilder action = GameAction.newBuilder();
					action.mergeFrom(body);
					if (current == humanSeat && phase != PHASE_PLAY)
						bid(action.build().getCode() == 1);
					break;
				}
				case CMD_CARDS:
				{
					CardListBuilder cards = CardList.newBuilder();
					cards.mergeFrom(body);
					if (current == humanSeat && phase == PHASE_PLAY)
						humanPlay(cards.build().getCardsList());
					break;
				}
				case CMD_AUTO_PLAY:
				{
					TrustInfoBuilder trust = TrustInfo.newBuilder();
					trust.mergeFrom(body);
					trusted = trust.build().getLevel() == 1;
					if (trusted && current == humanSeat)
						move();
					break;
				}
				case CMD_CHAT:
				{
					NamedValueBuilder builder = NamedValue.newBuilder();
					builder.mergeFrom(body);
					NamedValue said = builder.build();
					MoveRequestBuilder chat = MoveRequest.newBuilder();
					chat.setIndex(humanSeat);
					chat.setCount(said.getValue());
					chat.setLabel(said.getName());
					send(PUSH_CHAT, chat.build());
					break;
				}
				case CMD_SERVER_ACTION:
					if (current == humanSeat && phase != 0)
						act();
					break;
				case CMD_LEAVE:
					return false;
				default:
					break;
			}
			return true;
		}

		private void deal() throws IOException
		{
			List<Integer> deck = new ArrayList<Integer>();
			for (int i = 0; i < 54; i++)
				deck.add(i);
			Collections.shuffle(deck, random);
			for (int seat = 0; seat < 3; seat++)
				hands[seat] = new ArrayList<Integer>(deck.subList(seat * 17, seat * 17 + 17));
			bottom.clear();
			bottom.addAll(deck.subList(51, 54));
			laizi = laiziRoom ? random.nextInt(13) : -1;
			landlord = -1;
			multiplier = 1;
			lastPlay = null;
			passes = 0;
			trusted = false;
			send(PUSH_DEAL, cardList(-1, hands[humanSeat]));
			phase = PHASE_CALL;
			callsLeft = 3;
			current = random.nextInt(3);
			move();
		}

		/** Gives the turn to the current seat; its own seats (and the user on auto-play, bids too) move at once. */
		private void move() throws IOException
		{
			TurnBuilder turn = Turn.newBuilder();
			turn.setPlayer(current);
			turn.setRound(phase);
			turn.setScore(phase == PHASE_PLAY ? leader : current);
			turn.setOutcome(CallScoreResult.CALL_SCORE_NO_CHANCE);
			send(PUSH_TURN, turn.build());
			if (current != humanSeat || trusted)
				act();
		}

		/** The current seat's move by simple rules: its play, or its call or grab. */
		private void act() throws IOException
		{
			if (phase == PHASE_PLAY)
				play(choose(hands[current]));
			else
				bid(strength(hands[current]) >= 7);
		}

		/** A seat calls or grabs (yes) or not; then the next seat, or the landlord is known. */
		private void bid(boolean yes) throws IOException
		{
			BidResultBuilder bid = BidResult.newBuilder();
			bid.setSeat(current);
			bid.setScore(yes ? 1 : 0);
			bid.setBidType(yes ? GrabLordResult.GRAB_LORD_TRUE : GrabLordResult.GRAB_LORD_PASS);
			if (yes)
			{
				if (landlord >= 0)
					multiplier *= 2;
				landlord = current;
			}
			bid.setMultiplier(multiplier);
			send(PUSH_BID, bid.build());
			callsLeft--;
			if (landlord >= 0 && phase == PHASE_CALL)
			{
				phase = PHASE_GRAB;
				callsLeft = 2;
			}
			if (callsLeft > 0)
			{
				current = (current + 1) % 3;
				move();
				return;
			}
			if (landlord < 0)
			{
				deal();
				return;
			}
			GameActionBuilder lord = GameAction.newBuilder();
			lord.setCode(landlord);
			lord.setScore(laizi);
			lord.setTurns(multiplier);
			lord.setKind(CallLordResult.CALL_LORD_TRUE);
			send(PUSH_LANDLORD, lord.build());
			send(PUSH_BOTTOM, cardList(-1, bottom));
			hands[landlord].addAll(bottom);
			phase = PHASE_PLAY;
			current = landlord;
			leader = landlord;
			move();
		}

		/**
		 * The user's play, which the client checked by its own rules: it must be cards they hold,
		 * and no pass when they lead, else the turn is given again.
		 */
		private void humanPlay(List values) throws IOException
		{
			int[] play = new int[values.size()];
			List<Integer> held = new ArrayList<Integer>(hands[humanSeat]);
			for (int i = 0; i < play.length; i++)
			{
				play[i] = ((Integer) values.get(i)).intValue();
				if (!held.remove(Integer.valueOf(play[i] & 0xFF)))
					play = null;
				if (play == null)
					break;
			}
			boolean leading = leader == humanSeat;
			if (play == null || play.length == 0 && leading)
			{
				move();
				return;
			}
			play(play);
		}

		/** The lowest card to lead; the first tip that beats the last play; else a pass. */
		private int[] choose(List<Integer> hand)
		{
			int[] cards = new int[hand.size()];
			for (int i = 0; i < cards.length; i++)
				cards[i] = hand.get(i);
			LaiziCardsInfoData[] tip = LaiziAI.getInstance().findTip(cards, leader == current ? null : lastPlay, laizi, 0);
			if (tip == null)
				return new int[0];
			int[] play = new int[tip.length];
			for (int i = 0; i < tip.length; i++)
				play[i] = tip[i].islaizi == 1 ? 0xFF0000 | tip[i].replacelaizi << 8 | tip[i].originallaizi : tip[i].originallaizi;
			return play;
		}

		private void play(int[] play) throws IOException
		{
			List<Integer> shown = new ArrayList<Integer>();
			for (int value : play)
			{
				shown.add(value);
				hands[current].remove(Integer.valueOf(value & 0xFF));
			}
			send(PUSH_PLAY, cardList(current, shown));
			if (play.length > 0)
			{
				// a bomb or the rocket doubles the stake
				if (LaiziAI.getInstance().getCardTypeLaizi(play) >= 13)
					multiplier *= 2;
				lastPlay = play;
				leader = current;
				passes = 0;
			} else if (++passes == 2)
			{
				lastPlay = null;
				passes = 0;
			}
			if (hands[current].isEmpty())
			{
				result(current);
				return;
			}
			current = (current + 1) % 3;
			move();
		}

		/** The winner's side gains what the other loses: each farmer the room's base × multiplier, the landlord twice that. */
		private void result(int winner) throws IOException
		{
			int stake = (int) base * multiplier;
			boolean landlordWon = winner == landlord;
			List<Integer> values = new ArrayList<Integer>();
			for (int seat = 0; seat < 3; seat++)
			{
				int amount = seat == landlord ? 2 * stake : stake;
				values.add((seat == landlord) == landlordWon ? amount : -amount);
			}
			phase = 0;
			current = -1;
			if (players != null)
			{
				synchronized (store)
				{
					for (int seat = 0; seat < 3; seat++)
					{
						PlayerStore.Player player = store.getOrCreate(players[seat]);
						player.coins += values.get(seat);
						if (values.get(seat) > 0)
							player.wins++;
						else
							player.losses++;
					}
					store.save();
				}
			}
			send(PUSH_RESULT, cardList(winner, values));
		}

		/** High cards and the laizi make a hand worth calling. */
		private int strength(List<Integer> hand)
		{
			int points = 0;
			for (int value : hand)
			{
				int rank = LaiziAI.rankOf(value);
				points += rank >= 13 ? 3 : rank == 12 || rank == laizi ? 2 : rank == 11 ? 1 : 0;
			}
			return points;
		}

		private CardList cardList(int first, List<Integer> values)
		{
			CardListBuilder cards = CardList.newBuilder();
			if (first >= 0)
				cards.addCards(first);
			for (int value : values)
				cards.addCards(value);
			return cards.build();
		}

		private void send(int cmd, GeneratedMessageLite message) throws IOException
		{
			CodedOutputStream output = CodedOutputStream.newInstance(new ByteArrayOutputStream());
			message.writeTo(output);
			byte[] body = output.toByteArray();
			if (body == null)
				body = new byte[0];
			byte[] frame = new byte[12 + body.length];
			for (int i = 0; i < 4; i++)
			{
				frame[i] = (byte) (cmd >> 8 * i);
				frame[4 + i] = (byte) (body.length >> 8 * i);
			}
			System.arraycopy(body, 0, frame, 12, body.length);
			out.write(frame);
			out.flush();
		}
	}
}
