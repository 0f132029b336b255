/*
 * Holds one card table's shared state as a lazily created singleton: players, bid and turn
 * counters, multipliers, and the card arrays that the scene's draw tasks read. resetAll starts a
 * room afresh, empties the player list and sets the multiplier to 1. reset starts a new hand,
 * keeps the players and takes the multiplier from the room value. Both recycle the card arrays and
 * reset the laizi searcher. Seats run from 0 to 2 and become sides relative to the local player
 * through getRelativeSeat, which PlayerRecord.setSeat calls.
 */
package unnamed;

import com.elteria.thran.OGWorld;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameRoom
{
	/**
	 * Created on the first getInstance call and never replaced afterwards, so every caller shares
	 * the same room.
	 */
	private static GameRoom mInstance;
	protected static boolean isDirty;
	/**
	 * Static, so it is not tied to the singleton's fields; resetAll clears it and reset leaves it
	 * as it is.
	 */
	private static boolean isGameOver = false;

	public static boolean isGameOver()
	{
		return isGameOver;
	}

	public static GameRoom getInstance()
	{
		if (mInstance == null){
			mInstance = new GameRoom();			
		}
		return mInstance;
	}
	
	public static void setGameOver(boolean isGameOver)
	{
		GameRoom.isGameOver = isGameOver;
	}

	public static List cardBuffer = new ArrayList();
	public static List outCardList = new ArrayList();
	public static List sortedCardList = new ArrayList();

	protected int cardCount;
	protected int resCardCount;
	protected int selfSeatId;
	protected int roomTimes;
	protected int turnCount;
	protected int roundCount;
	protected int curPos;
	protected int passCount;
	protected int totalCards;
	protected int bidState;
	protected int lastSeat;
	protected int landlordSeat;
	/**
	 * isFinalBid becomes true once this reaches 2; both resets set it back to 0.
	 */
	protected int bidLevel;
	protected int currentSeat;
	protected int gameState;
	protected boolean flagR;
	public boolean loading;
	// set while PropDialog waits for the item entries; its dialog's timeout clears it
	public boolean waitingForData;
	public boolean enabled=true;
    public int sortMode;
    public int outTimes;
    public int selectedCount;
    public boolean autoPlay;
    public long startTime;
    public long lastTime;
    public boolean running;
    public long elapsedTime;
    public int stage;
    private boolean trusted;
	private List players;
	private boolean aiFlag;
	private int gameTimes;
	private int maxTimes;
	private int roomGameTimes;
	private int sortIndex;
	private String statusText;
	public boolean loaded;

	protected boolean dealing;
	public boolean finished;
	public boolean hasSelection;
	public List takeoutList = new ArrayList();
	
	public boolean flagG;
	public boolean flagH;
	public boolean flagI;
	public boolean flagJ;
	public boolean flagK;
	public int displayTimes;
	public int displayMax;
	public boolean hasLandlord = false;

	public boolean showCards;
	/**
	 * 16 is the value that isGameStarted treats as not started.
	 */
	public int gameType = 16;
	/**
	 * Created by initCardSprites with cardCount + resCardCount slots, which is 20 after a reset,
	 * and reused afterwards with the same length.
	 */
	protected GameCard[] handCards;
	protected GameCard[] handCardsB;
	protected GameCard[][] takeoutCards;
	/**
	 * Sized resCardCount, which is 3, on the first initResCards call; after each such call every
	 * slot holds a hidden card with value 54.
	 */
	protected GameCard[] resCards;
	protected GameCard[] reviewCards;
	protected GameCard[] restCards;
    public int seatCount;
    public int[] seatOrder = new int[15];
	protected List playerList = new ArrayList();
	protected int[] selfPos = new int[3];

	public int lastPos = -1;
	public boolean isLeading;
	public boolean mustPass;
	public boolean passed;
	public boolean started;
	public boolean sceneReady;
	public boolean backToHall;
	public boolean hasUpdate;
	public boolean showNoticeOnResume;
	public boolean callAccepted;
	public int remainingCount;

	/** Rooms of game type 3 play with the laizi. */
	public static boolean isLaiziMode()
	{
		return TaskRegistry.kindWin == 3;
	}

	/**
	 * Before the hand is drawn: the cards still held move to the front in their order, laizi
	 * cards are marked, the held cards are sorted and handed to the searcher.
	 */
	public void prepareHandCards()
	{
		int count = 0;
		for (int i = 0; i < handCards.length; i++)
		{
			if (handCards[i].state == 0)
			{
				GameCard card = handCards[i];
				// Shifting slots count..i-1 one place right and then putting the card at count
				// keeps both groups in their order. For states 1,0,1,0 the cards A B C D become B
				// D A C, with count 2.
				System.arraycopy(handCards, count, handCards, count + 1, i - count);
				handCards[count++] = card;
				card.isLaizi();
			}
		}
		// Only the first count slots, the held cards, are sorted with sortIndex; the cards moved
		// behind them keep their places.
		GameCard.sortCards(handCards, count, sortIndex);
		LaiziCardSearcher.getInstance().loadHandCards();
	}

	/**
	 * Shows the string resource as a short Android toast, with OGWorld.instance as its context.
	 */
	public void showTip(int resId)
	{
		android.widget.Toast.makeText(OGWorld.instance, resId, android.widget.Toast.LENGTH_SHORT).show();
	}

	/**
	 * Maps absolute seats the way getRelativeSeat would for a local player in seat 2: 2 gives 1, 1
	 * gives 0, 0 gives 2, and any other value gives -1.
	 */
	public static int convertSeat(int seat)
	{
		switch (seat)
		{
			default:
				return -1;
			case 2:
				return 1;
			case 1:
				return 0;
			case 0:
				return 2;
		}
	}

	/**
	 * Sorts only the first n hand slots, where n is the local player's card count, so
	 * getSelfPlayer must find that player.
	 */
	public void sortSelfCards()
	{
		DebugLog.log("[SortSelfCards]");
		GameCard.sortCards(handCards, getSelfPlayer().getCardCount(), sortIndex);
	}

	/**
	 * True once gameType differs from its initial value 16.
	 */
	public boolean isGameStarted()
	{
		return getInstance().gameType != 16;
	}

	/**
	 * Applies only to game type 6. It subtracts every non-null player's card count from 54 and
	 * returns true when the difference is non-zero. For example, 17+17+17 leaves 3, so the result
	 * is true. With no player list nothing is subtracted and the result is true. Every other game
	 * type gives false.
	 */
	public boolean hasCardsLeft()
	{
		boolean flag = false;
		if (getInstance().gameType == 6)
		{
			int i = 54;
			if (players != null)
			{
				for (Iterator iterator = players.iterator(); iterator.hasNext();)
				{
					PlayerRecord player = (PlayerRecord)iterator.next();
					if (player != null)
						i -= player.getCardCount();
				}

			}
			flag = i != 0;
		}
		return flag;
	}

	/**
	 * Ignores null. Duplicates are added as given, and the seat lookups then return the first
	 * matching record.
	 */
	public void addPlayer(PlayerRecord players)
	{
		if (players!= null)
			this.players.add(players);
	}

	public void setAi(boolean flag)
	{
		aiFlag = flag;
	}

	public boolean isFinalBid()
	{
		return bidLevel >= 2;
	}

	public boolean isValidSeat(int seat)
	{
		return seat >= 0 && seat < 3;
	}

	/**
	 * Linear search by absolute seat that returns the first match, or null.
	 */
	protected PlayerRecord getPlayerById(int seat)
	{
		PlayerRecord playerRecord = null;
		for (int i = 0; i < players.size(); i++) {
			if (((PlayerRecord)players.get(i)).getSeat() == seat) {
				playerRecord = (PlayerRecord)players.get(i);
				break;
			}
        }
		return playerRecord;
	}

	public void setTrusted(boolean isTrusted)
	{
		trusted = isTrusted;
	}

	/**
	 * Returns the list position of the first record with that seat, or -1 when there is none.
	 */
	public int indexOfPlayer(int seatId)
	{
		int playerIndex = -1;
		for (int i = 0; i < players.size(); i++) {
			if (((PlayerRecord)players.get(i)).getSeat() == seatId) {
				playerIndex = i;
				break;
			}
        }
		return playerIndex;
	}
	
	/**
	 * Starts a new hand without touching the player list, isGameOver or hasLandlord; roomTimes is
	 * copied from the room multiplier stored by setRoomTimes.
	 */
	public void reset()
	{
		flagR = false;
		sortIndex = 1;
		landlordSeat = -1;
		cardCount = 17;
		totalCards = 54;
		finished = false;
		resCardCount = 3;
		bidLevel = 0;
		currentSeat = -1;
		bidState = 0;
		roomTimes = getInstance().getRoomGameTimes();
		turnCount = 0;
		roundCount = 0;
		curPos = 1;
		passCount = 0;
		displayTimes = 0;
		displayMax = 0;
		flagK = false;
		stage = 0;
		dealing = false;
		// The init calls size any new arrays from cardCount and resCardCount, so both must be set
		// above; arrays that already exist keep their length.
		initResCards();
		initCardSprites();
		initTakeoutCards();
		LaiziCardSearcher.getInstance().resetSearch();
		LaiziCardSearcher.getInstance().initCompareCards();
		LaiziCardSearcher.getInstance().initSameCards();
		LaiziCardSearcher.getInstance().initHandCards();
	}

	/**
	 * Works like indexOfPlayer but matches the side (0 for the previous seat, 1 for self, 2 for
	 * the next seat) instead of the seat.
	 */
	protected int indexOfPlayerBySide(int position)
	{
		int playerIndex = -1;
		for (int i = 0; i < players.size(); i++) {
			if (((PlayerRecord)players.get(i)).getSide() == position) {
				playerIndex = i;
				break;
			}
        }
		return playerIndex;
	}

	/**
	 * The player list is created on the first call and emptied on later ones, and the multiplier
	 * returns to 1 instead of the room value.
	 */
	public void resetAll()
	{
		
		if (players == null)
			players = new ArrayList();
		else
			players.clear();
		flagR = false;
		sortIndex = 1;
		landlordSeat = -1;
		cardCount = 17;
		totalCards = 54;
		finished = false;
		resCardCount = 3;
		bidLevel = 0;
		currentSeat = -1;
		bidState = 0;
		roomTimes = 1;
		turnCount = 0;
		roundCount = 0;
		curPos = 1;
		passCount = 0;
		displayTimes = 0;
		displayMax = 0;
		isGameOver = false;
		hasLandlord = false;
		flagK = false;
		stage = 0;
		dealing = false;
		initResCards();
		initCardSprites();
		initTakeoutCards();
		LaiziCardSearcher.getInstance().resetSearch();
		LaiziCardSearcher.getInstance().initCompareCards();
		LaiziCardSearcher.getInstance().initSameCards();
		LaiziCardSearcher.getInstance().initHandCards();
	}
	
	/**
	 * Converts a side back to the absolute seat of the player sitting there, or -1 when nobody
	 * matches.
	 */
	protected int getIdBySide(int seatId)
	{
		int seat = -1;
		for (int i = 0; i < players.size(); i++) {
			if (((PlayerRecord)players.get(i)).getSide() == seatId) {
				seat = ((PlayerRecord)players.get(i)).getSeat();
				break;
			}
          }
		return seat;
	}
	
	/**
	 * Restarts gameTimes from the roomTimes set by the last reset or resetAll.
	 */
	public void resetGameTimes()
	{
		gameTimes = roomTimes;
	}

	/**
	 * Creates four card arrays on the first call and recycles them on later calls. The hand slots
	 * use scale 1.0; the second hand set and the review slots use 0.49; all three start in state
	 * 1. The 54-card rest deck holds value i and its rank in slot i, in state 0.
	 */
	protected void initCardSprites()
	{
		if (handCards == null)
		{
			handCards = new GameCard[cardCount + resCardCount];
			DebugLog.log("[initHandCard]");
			for (int i = 0; i < handCards.length; i++){
				handCards[i] = new GameCard(1.0F);
				handCards[i].state = 1;
			}
		} else
		{
			// Recycled slots keep their objects, but each one is reset and its sprite reference is
			// cleared.
			for (int i = 0; i < handCards.length; i++)
			{
				handCards[i].reset();
				if (handCards[i].sprite != null)
					handCards[i].sprite = null;
			}

		}
		if (handCardsB == null)
		{
			handCardsB = new GameCard[cardCount + resCardCount];
			DebugLog.log("[initHandCard]");
			for (int i = 0; i < handCardsB.length; i++)
			{
				handCardsB[i] = new GameCard(0.49F);
				handCardsB[i].state = 1;
			}

		} else
		{
			for (int i = 0; i < handCardsB.length; i++)
			{
				handCardsB[i].reset();
				if (handCardsB[i].sprite != null)
					handCardsB[i].sprite = null;
			}

		}
		if (reviewCards == null)
		{
			reviewCards = new GameCard[54];
			DebugLog.log("[initHandCard]");
			for (int i = 0; i < reviewCards.length; i++)
			{
				reviewCards[i] = new GameCard(0.49F);
				reviewCards[i].state = 1;
			}

		} else
		{
			for (int i = 0; i < reviewCards.length; i++)
			{
				reviewCards[i].reset();
				if (reviewCards[i].sprite != null)
					reviewCards[i].sprite = null;
			}

		}
		if (restCards == null)
		{
			restCards = new GameCard[54];
			DebugLog.log("[initRestCard]");
			for (int i = 0; i < restCards.length; i++)
			{
				restCards[i] = new GameCard(1.0F);
				restCards[i].state = 0;
				restCards[i].value = i;
				restCards[i].rank = GameCard.getRank(i);
			}

		} else
		{
			// The rest deck is refilled in place instead of reset, restoring value i, its rank and
			// state 0 in every slot.
			for (int i = 0; i < restCards.length; i++)
			{
				restCards[i].state = 0;
				restCards[i].value = i;
				restCards[i].rank = GameCard.getRank(i);
				if (restCards[i].sprite != null)
					restCards[i].sprite = null;
			}

		}
	}

	/**
	 * Stores the room multiplier that reset copies into roomTimes.
	 */
	public void setRoomTimes(int times)
	{
		DebugLog.log((new StringBuilder("[setRoomGameTimes]")).append(times).toString());
		roomGameTimes = times;
	}

	/**
	 * The array is created once. Each call turns every slot into a hidden card with value 54 and
	 * clears its laizi flag; FlyResCardTask treats that value as blank.
	 */
	protected void initResCards()
	{
		DebugLog.log("[initResCard]");
		if (resCards == null)
			resCards = new GameCard[resCardCount];
		for (int i = 0; i < resCards.length; i++)
		{
			if (resCards[i] == null)
				resCards[i] = new GameCard(0.38F);
			resCards[i].createCard(54, -1F);
			resCards[i].sprite.setVisible(false);
			resCards[i].laiziFlag = false;
		}

	}

	public void setGameTimes(int times)
	{
		DebugLog.log((new StringBuilder("[setGameTimes]")).append(times).toString());
		gameTimes = times;
	}

	/**
	 * Holds one row per seat, each with cardCount + resCardCount slots; Array.newInstance builds
	 * this 3 by 20 array with empty slots.
	 */
	protected void initTakeoutCards()
	{
		if (takeoutCards == null)
		{
			int[] dimensions = new int[2];
			dimensions[0] = 3;
			dimensions[1] =  cardCount + resCardCount;
			takeoutCards = (GameCard[][])Array.newInstance(GameCard.class, dimensions);
		}
		for (int i = 0; i < takeoutCards.length; i++)
		{
			for (int j = 0; j < takeoutCards[i].length; j++)
			{
				// New cards stay as constructed. Existing cards get state 1, which TakeoutDrawTask
				// hides, and lose their laizi flag and sprite.
				if (takeoutCards[i][j] == null)
				{
					takeoutCards[i][j] = new GameCard(0.49F);
					continue;
				}
				takeoutCards[i][j].state = 1;
				takeoutCards[i][j].laiziFlag = false;
				if (takeoutCards[i][j].sprite != null)
					takeoutCards[i][j].sprite = null;
			}

		}
	}

	public void setMaxTimes(int maxTimes)
	{
		this.maxTimes = maxTimes;
	}

	public List getPlayers()
	{
		return players;
	}

	public void setSelfSeatId(int seatId)
	{
		selfSeatId = seatId;
	}

	/**
	 * Converts an absolute seat into a side for the local player: 1 for itself, 0 for the seat
	 * before, 2 for the seat after, 9 for anything else, and -1 while selfSeatId is -1. With
	 * selfSeatId 0, the seat before wraps to 2, so seat 2 gives 0 and seat 1 gives 2.
	 */
	public int getRelativeSeat(int seatId)
	{
		int seat = 0;
		DebugLog.log((new StringBuilder("mSelfSeatID=")).append(selfSeatId).toString());
		int prevSeat = selfSeatId != 0 ? selfSeatId - 1 : 2;  //上手玩家
		int nextSeat = selfSeatId != 2 ? selfSeatId + 1 : 0;  //下手玩家
		if (selfSeatId != -1){
			if (selfSeatId == seatId){
				seat = 1; //自己
			} else if (seatId == prevSeat){
				seat = 0; //上家
			} else if (seatId == nextSeat){
				seat = 2; //下家
			} else {
				seat = 9;
			}
		} else {
			seat = -1;
		}
		return seat;
	}

	/**
	 * The record is reset to null on each miss, so the method returns null when no player holds
	 * currentSeat.
	 */
	protected PlayerRecord getCurrentPlayer()
	{
		PlayerRecord playerRecord = null;
		for (Iterator iterator = players.iterator(); iterator.hasNext();)
		{
			playerRecord = (PlayerRecord)iterator.next();
			if (playerRecord.getSeat() == currentSeat)
				break;
			playerRecord = null;
		}

		return playerRecord;
	}

	protected PlayerRecord getLastPlayer()
	{
		PlayerRecord playerRecord = null;
		for (Iterator iterator = players.iterator(); iterator.hasNext();)
		{
			playerRecord = (PlayerRecord)iterator.next();
			if (playerRecord.getSeat() == lastSeat)
				break;
			playerRecord = null;
		}

		return playerRecord;
	}

	/**
	 * Resolves the resource id to its string right away, so getStatusText returns text and not an
	 * id.
	 */
	public void setStatusText(int resId)
	{
		statusText = OGWorld.instance.getString(resId);
	}

	/**
	 * Unlike the other lookups, this one accepts a missing list, an unset seat and null entries,
	 * and returns null in each case.
	 */
	public PlayerRecord getSelfPlayer()
	{
		if (selfSeatId != -1 && players != null){
			for (int i = 0; i < players.size(); i++) {
				if (players.get(i) != null && ((PlayerRecord)players.get(i)).getSeat() == selfSeatId) {
					return (PlayerRecord)players.get(i);
				}
            }
		}
		return null;
	}

	/**
	 * Uses the same wrap as getRelativeSeat: the previous player of seat 0 sits in seat 2.
	 */
	public PlayerRecord getPrevPlayer()
	{
		int prevSeat = selfSeatId != 0 ? selfSeatId - 1 : 2;
		PlayerRecord player = null;
		for (Iterator iterator = players.iterator(); iterator.hasNext();)
		{
			player = (PlayerRecord)iterator.next();
			if (player.getSeat() == prevSeat)
				break;
			player = null;
		}

		return player;
	}

	/**
	 * The next player of seat 2 sits in seat 0.
	 */
	public PlayerRecord getNextPlayer()
	{
		int nextSeat = selfSeatId != 2 ? selfSeatId + 1 : 0;
		PlayerRecord player = null;
		for (Iterator iterator = players.iterator(); iterator.hasNext();)
		{
			player = (PlayerRecord)iterator.next();
			if (player.getSeat() == nextSeat)
				break;
			player = null;
		}

		return player;
	}

	/**
	 * Steps back one seat from lastSeat with wrap-around, so lastSeat 0 looks up seat 2; returns
	 * null when no record has that seat.
	 */
	public PlayerRecord getPlayerBeforeLast()
	{
		int temp = lastSeat - 1;
		if (temp < 0)
			temp = 2;
		int beforeLast = temp;
		PlayerRecord player = null;
		for (Iterator iterator = players.iterator(); iterator.hasNext();)
		{
			player = (PlayerRecord)iterator.next();
			if (player.getSeat() == beforeLast)
				break;
			player = null;
		}

		return player;
	}

	public int getTurnCount()
	{
		return turnCount;
	}

	public int getRoundCount()
	{
		return roundCount;
	}

	public int getPassCount()
	{
		return passCount;
	}

	public int getRoomGameTimes()
	{
		return roomGameTimes;
	}

	/**
	 * Doubles the current multiplier in place, so 3 becomes 6 and a second call gives 12.
	 */
	public void doubleGameTimes()
	{
		DebugLog.log((new StringBuilder("[addGameTimes]")).append(gameTimes).toString());
		gameTimes *= 2;
		DebugLog.log((new StringBuilder("[addGameTimes]_____")).append(gameTimes).toString());
	}

	public int getGameTimes()
	{
		return gameTimes;
	}

	public int getMaxTimes()
	{
		return maxTimes;
	}

	public int getSelfSeatId()
	{
		return selfSeatId;
	}

	public String getStatusText()
	{
		return statusText;
	}

	public boolean isAi()
	{
		return aiFlag;
	}

	public boolean isTrusted()
	{
		return trusted;
	}

}
