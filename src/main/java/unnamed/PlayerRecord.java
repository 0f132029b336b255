/*
 * Holds one player's record: name strings, seat and side, hand size, timings, win, loss and draw
 * counts, score, and flags. Setting the seat also sets the side through GameRoom.getRelativeSeat,
 * so GameRoom must already know the local seat. reset clears the per-game flags and, when asked,
 * the score.
 */
package unnamed;

public class PlayerRecord
{

	public String getName()
	{
		return name;
	}

	public void setCardCount(int cardcount)
	{
		cardCount = cardcount;
	}

	public void setLastActionTime(long lastActionTime)
	{
		this.lastActionTime = lastActionTime;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Clears the round, pending, winner, ready, selected and disabled flags, the level, seatNo and
	 * tableIndex. Seat, side, counts and names are kept, and score is zeroed only when isReset is
	 * true.
	 */
	public void reset(boolean isReset)
	{
		roundFlag = false;
		pendingFlag = false;
		isWinner = false;
		isReady = false;
		level = 0;
		isSelected = false;
		seatNo = 0;
		tableIndex = -1;
		if(isReset){
			score = 0;
		}
		isDisabled = false;
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setSide(int side)
	{
		DebugLog.log((new StringBuilder("setSide = ")).append(side).toString());
		this.side = side;
	}

	public void setStartTime(long startTime)
	{
		this.startTime = startTime;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setReady(boolean isReady)
	{
		this.isReady = isReady;
	}

	public int getCardCount()
	{
		return cardCount;
	}

	/**
	 * The side is computed once from GameRoom's current selfSeatId and is not updated if that seat
	 * changes later.
	 */
	public void setSeat(int seat)
	{
		this.seat = seat;
		this.setSide(GameRoom.getInstance().getRelativeSeat(this.seat));
	}

	public void setPingTime(long pingTime)
	{
		this.pingTime = pingTime;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
	}

	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	public int getSide()
	{
		return side;
	}

	public void setWinCount(int winCount)
	{
		this.winCount = winCount;
		DebugLog.log((new StringBuilder("[mWin]=")).append(winCount).append("/").append(nickname).toString());
	}

	public void setEndTime(long endTime)
	{
		this.endTime = endTime;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public int getSeat()
	{
		return seat;
	}

	public void setLossCount(int lossCount)
	{
		this.lossCount = lossCount;
		DebugLog.log((new StringBuilder("[mLoss]=")).append(lossCount).append("/").append(nickname).toString());
	}

	public void setExtra(String extra)
	{
		this.extra = extra;
	}

	public long getLastActionTime()
	{
		return lastActionTime;
	}

	public void setDrawCount(int drawCount)
	{
		this.drawCount = drawCount;
		DebugLog.log((new StringBuilder("[mDraw]=")).append(drawCount).append("/").append(nickname).toString());
	}

	public long getStartTime()
	{
		return startTime;
	}

	public void setRank(int rank)
	{
		this.rank = rank;
	}

	public long getPingTime()
	{
		return pingTime;
	}

	public void setScore(int score)
	{
		this.score = score;
	}

	public long getEndTime()
	{
		return endTime;
	}

	public void setSeatIndex(int seatIndex)
	{
		this.seatIndex = seatIndex;
	}

	public void setTableIndex(int tableIndex)
	{
		this.tableIndex = tableIndex;
	}

	public boolean isReady()
	{
		return isReady;
	}

	public void setLevel(int level)
	{
		this.level = level;
	}

	public boolean isDealer()
	{
		return isDealer;
	}

	/**
	 * Reports pendingFlag, which reset clears.
	 */
	public boolean isPlaying()
	{
		return pendingFlag;
	}

	public int getWinCount()
	{
		return winCount;
	}

	public int getLossCount()
	{
		return lossCount;
	}

	public String getSummary()
	{
		return summary;
	}

	public int getRank()
	{
		return rank;
	}

	public int getScore()
	{
		return score;
	}

	public int getSeatIndex()
	{
		return seatIndex;
	}

	public int getTableIndex()
	{
		return tableIndex;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public String getExtra()
	{
		return extra;
	}

	/**
	 * Returns the integer percentage of wins over all games, truncated. For example, 2 wins, 1
	 * loss and 0 draws give 200/3 = 66, so the result is "66%". With no games it returns "0%"
	 * instead of dividing by zero.
	 */
	public String getWinRate()
	{
		DebugLog.log((new StringBuilder("[getWinRate]")).append(winCount).append("/").append(lossCount).append("/").append(drawCount).toString());
		return (new StringBuilder(String.valueOf(getTotalGames() != 0 ? (winCount * 100) / getTotalGames() : 0))).append("%").toString();
	}

	/**
	 * Sum of the three counters that getWinRate divides by.
	 */
	public int getTotalGames()
	{
		return winCount + lossCount + drawCount;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public int getLevel()
	{
		return level;
	}

	public boolean sortEnabled = true;
	private int sex;
	private int status;
	private long coins;
	private long cooldown = -1;

	public int getSex()
	{
		return sex;
	}

	public int getStatus()
	{
		return status;
	}

	/** Time left before the clear-score prop can be used again; negative: it can be used now. */
	public long getCooldown()
	{
		return cooldown;
	}

	public void setCoins(long coins)
	{
		this.coins = coins;
	}

	/**
	 * reset clears roundFlag, pendingFlag and isWinner but leaves isDealer untouched.
	 */
	public boolean roundFlag;
	public boolean pendingFlag;
	public boolean isWinner;
	public boolean isDealer;
	public int seatNo;
	protected boolean isReady;
	protected boolean isSelected;
	public boolean isDisabled;
	private String name;
	private String nickname;
	private int side;
	private int seat;
	private long startTime;
	private long endTime;
	private long lastActionTime;
	private long pingTime;
	private int winCount;
	private int lossCount;
	private int drawCount;
	private String summary;
	private int cardCount;
	private int level;
	private int rank;
	private int score;
	private int seatIndex;
	private int tableIndex;
	private String displayName;
	private String extra;
}
