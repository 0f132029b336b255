/*
 * Holds one playing card's value, derived rank and suit, touch state and on-screen sprite, and
 * sorts hands of these cards. Values are read modulo 54: 0 to 51 give rank value % 13 and suit
 * value / 13, while 52 and 53 give ranks 13 and 14. sortCards stores the chosen mode in a static
 * field that compareCards reads during an in-place quicksort. Sprites come from the table
 * controller reached through GameController. Touches arrive through onTouch, which sends moves to
 * onDrag and releases to onDragEnd, and both share drag and selection state on that controller.
 */
package unnamed;

public class GameCard implements TouchCallback
{
	/**
	 * Shared by all sorts: compareCards reads it, so sortCards sets it just before each quicksort.
	 */
	private static int sortMode;
	
	public float offsetX;
	public float offsetY;
	/**
	 * Set by sortCards in mode 0 to the number of cards in the hand that share this card's rank.
	 */
	public int order;
	public int value;
	public int rank;
	public int suit;
	public int laiziValue = -1;
	/**
	 * When laiziFlag is set and this is not -1, sorting treats it as the card's rank.
	 */
	public int sortValueOverride = -1;
	public boolean laiziFlag = false;
	/**
	 * 1 after reset and 0 once createCard has built a sprite; onDragEnd toggles popping only in
	 * state 0.
	 */
	public int state = 1;
	public float scale;
	public boolean selected;
	public boolean locked;
	public boolean popped;
	public boolean touched;
	public boolean moving;
	public boolean dragging;
	public TouchableSprite sprite;
	public int positionX;
	public int positionY;
	
	public GameCard(float scale)
	{
		this.scale = scale;
	}
	
	private static int compareCards(GameCard plData1, GameCard plData2)
	{
		int iResult = 0;
		
		int value1 = plData1.value;
		int value2 = plData2.value;
		// Rank is taken from value, not from the rank field, and the override applies only to
		// flagged cards.
		int rank1 = getRank(value1);
		if (plData1.laiziFlag && plData1.sortValueOverride != -1)
		{
			rank1 = plData1.sortValueOverride;
		}
		int rank2 = getRank(value2);
		if (plData2.laiziFlag && plData2.sortValueOverride != -1)
		{
			rank2 = plData2.sortValueOverride;
		}
		int suit1 = getSuit(value1);
		int suit2 = getSuit(value2);
		int order1 = plData1.order;
		int order2 = plData2.order;
		boolean laiziFlag1 = plData1.laiziFlag;
		boolean laiziFlag2 = plData2.laiziFlag;
		// Modes: 3 sorts ascending by rank then suit; 2 descending by suit then rank; 1 puts a
		// lone flagged card first and otherwise sorts descending; 0 puts larger groups first by
		// order, then sorts descending by rank and suit; 4 sorts descending by rank then suit. Any
		// other mode treats all cards as equal.
		switch (sortMode)
		{
		case 3:
			if (rank1 != rank2)
				iResult = rank1 - rank2;
			else
				iResult = suit1 - suit2;
			break;
		case 2:
			if (suit1 != suit2)
				iResult = suit2 - suit1;
			else
				iResult = rank2 - rank1;
			break;
		case 1:
			if (!laiziFlag1 && !laiziFlag2)
			{
				// For example, rank 5 against rank 2, both unflagged, gives 2 - 5 = -3, so the
				// rank-5 card sorts first.
				if (rank1 != rank2)
				{
					iResult = rank2 - rank1;
					break;
				}
				iResult = suit2 - suit1;
				break;
				
			}
			else
			{
				// When both are flagged, only suit decides; when exactly one is flagged, that one
				// sorts first.
				if (laiziFlag1 == laiziFlag2)
				{
					iResult = suit2 - suit1;
					break;
				}
				if (laiziFlag1)
				{
					iResult = -1;
				}
				else
				{
					iResult = 1;
				}
				break;
			}
		case 0:

			
			if (order1 != order2)
				iResult = order2 - order1;
			else if (rank1 != rank2)
				iResult = rank2 - rank1;
			else
				iResult = suit2 - suit1;
			break;
		case 4:
			if (rank1 != rank2)
			{
				iResult = rank2 - rank1;
			}
			else
			{
				iResult = suit2 - suit1;
				
			}
			break;
		default:
			iResult = 0;
			break;
		
		}
		return iResult;
	}
	
	public static void sortCards(GameCard[] cards, int count, int type)
	{
		// Mode 0 first counts how many cards share each rank. Three 5s and one king give the 5s
		// order 3 and the king order 1, so the triple sorts ahead.
		if (type == 0)
		{
			for (int i = 0; i < count; i++)
			{
				cards[i].order = -1;
			}
			for (int i = 0; i < count; i++)
			{
				// Cards already given an order in an earlier pass are skipped.
				if (-1 == cards[i].order)
				{
					// The reference rank is the plain rank field, while each compared card uses
					// its override when flagged.
					int rank = cards[i].rank;
					int orderCount = 0;
					for (int j = 0; j < count; j++)
					{
						int tempRank = cards[j].rank;
						if (cards[j].laiziFlag && cards[j].sortValueOverride != -1)
						{
							tempRank = cards[j].sortValueOverride;
						}
						if (tempRank == rank)
						{
							orderCount++;
						}
					}
					for (int j = 0; j < count; j++)
					{
						int tempRank = cards[j].rank;
						if (cards[j].laiziFlag && cards[j].sortValueOverride != -1)
						{
							tempRank = cards[j].sortValueOverride;
						}
						if (tempRank == rank)
						{
							cards[j].order = orderCount;
						}
					}
				}
			}
		}
		sortMode = type;
		// A count of 0 gives hi = -1, from which quickSort returns at once.
		quickSort(cards, 0, count - 1);
	}
	
	public static boolean checkLaiZi(int what, int laizi)
	{
		DebugLog.debug("[checkLaiZi].what=" + what + "/laizi=" + laizi);
		boolean bFlag = false;
		// True only when both lie in 0 to 12 and are equal, so ranks 13 and 14 never match.
		if (laizi >= 0 && laizi < 13 && what >= 0 && what < 13 && what == laizi)
		{
			bFlag = true;
		}
		return bFlag;
	}
	
	public static int getRank(int iValue)
	{
		// For example, value 27 gives rank 1, 52 and 53 give 13 and 14, and 54 wraps to 0.
		int iV = iValue % 54;
		if (iV >= 52)
		{
			iV -= 52;
			return iV + 13;
		}
		else
		{
			return iV % 13;
		}
	}
	
	private static void quickSort(GameCard[] cards, int lo, int hi)
	{
		if (hi <= lo)
		{
			return;
		}
		else if (hi == lo + 1)
		{
			// Two elements are ordered with one comparison and a swap.
			if (compareCards(cards[lo], cards[hi]) > 0)
			{
				GameCard tmp = cards[lo];
				cards[lo] = cards[hi];
				cards[hi] = tmp;
			}
			return;
		}
		// The middle element is the pivot, parked at lo while i and j partition the rest: smaller
		// cards go left, and cards comparing equal or greater go right.
		GameCard pivot = cards[(lo + hi) >> 1];
		GameCard tmp = cards[lo];
		cards[lo] = cards[(lo + hi) >> 1];
		cards[(lo + hi) >> 1] = tmp;
		int i = lo + 1;
		int j = hi;
		while (true)
		{
			while (i <= j && compareCards(cards[i], pivot) < 0)
			{
				i++;
			}
			while (i <= j && compareCards(cards[j], pivot) >= 0)
			{
				j--;
			}
			if (i >= j)
			{
				break;
			}
			GameCard tmp2 = cards[i];
			cards[i] = cards[j];
			cards[j] = tmp2;
			i++;
			j--;
		}
		// j ends on the last element smaller than the pivot, or on lo if there is none, so
		// swapping the pivot there puts it between the two parts.
		cards[lo] = cards[j];
		cards[j] = pivot;
		if (lo + 1 < j)
		{
			quickSort(cards, lo, j - 1);
		}
		if (j + 1 < hi)
		{
			quickSort(cards, j + 1, hi);
		}
	}
	
	public static int getSuit(int iValue)
	{
		// Gives suits 0 to 3 for values below 52, while 52 and 53 return themselves; for example,
		// 27 gives suit 2.
		int iV = iValue % 54;
		if (iV >= 52)
		{
			return iV;
		}
		return iV / 13;
	}
	
	public void reset()
	{
		state = 1;
		selected = false;
		popped = false;
		touched = false;
		laiziFlag = false;
	}
	
	public void onDragEnd(float targetX, float targetY, float actionDownX, float actionDownY)
	{
		// Read before the calls below, so the tap test uses the drag state from before them.
		boolean childResult = GameController.getInstance().getTableController().dragging;
		if (GameController.getInstance().getTableController().selecting)
		{
			GameController.getInstance().getTableController().onCardSelectTouch(targetX, targetY, false);
		}
		if (GameController.getInstance().getTableController().dragging)
		{
			GameController.getInstance().getTableController().resetSelectedCards();
		}
		
		DebugLog.debug("[bflag]=" + childResult + "/m_bPop=" + popped + "/m_bMove=" + moving);
		// Counts as a tap only when no drag was under way and the down point lies inside the
		// scaled sprite.
		if (!childResult && 0 <= actionDownX && 0 <= actionDownY && sprite.getWidth() * scale >= actionDownX && sprite.getHeight() * scale >= actionDownY)
		{
			if (state == 0)
			{
				if (!moving)
				{
					// A tap toggles the card between the row line and 15 pixels above it.
					if (popped)
						positionY = CardGameScene.cardRowY;
					else
						positionY = (int) (CardGameScene.cardRowY - (15));
					
					popped = !popped;
				}
				moving = false;
			}
			sprite.setPosition(positionX, positionY);
		}
	}
	
	public void setValue(int iValue)
	{
		popped = false;
		this.value = iValue;
		this.rank = getRank(iValue);
		this.suit = getSuit(iValue);
	}
	
	public void createCard(int iValue, final float scale)
	{
		DebugLog.debug("[create].m_fScale=" + this.scale + "/iValue=" + iValue + "/" + this.sprite);
		this.value = iValue;
		this.rank = GameCard.getRank(iValue);
		this.suit = GameCard.getSuit(iValue);
		this.popped = false;
		if (this.sprite != null)
		{
			// The old sprite is taken out of the controller's list and the scene graph before a
			// new one replaces it.
			if (GameController.getInstance().getTableController().getCardSprites().contains(this.sprite))
			{
				GameController.getInstance().getTableController().removeCardSprite((TouchableSprite) this.sprite);
			}
			DebugLog.debug("[create].delete card.parent=" + this.sprite.getParent());
			if (this.sprite.getParent() != null)
			{
				this.sprite.getParent().detachChild(this.sprite);
			}
			this.sprite.setTouchListener(null);
			this.sprite.setTouchListener(null);
			this.sprite = null;
		}
		this.sprite = GameController.getInstance().getTableController().getCardSprite(this.value);
		// A scale of -1 keeps the scale given at construction or set earlier.
		if (scale != -1)
			this.scale = scale;
		this.sprite.setScale(this.scale);
		this.sprite.setScaleCenter(0, 0);
		this.state = 0;
	}
	
	public void setMagicValue(int iValue, boolean bHandCard)
	{
		DebugLog.debug("[setMagicValue].m_fScale=" + scale + "/iValue=" + iValue + "/bHandCard=" + bHandCard + "/m_spCard=" + this.sprite);
		this.value = iValue;
		this.rank = getRank(iValue);
		this.suit = getSuit(iValue);
		this.popped = false;
		if (this.sprite != null)
		{
			// The old sprite is parked at (800, 480) and is not detached.
			this.sprite.setPosition(800, 480);
			GameController.getInstance().getTableController().removeCardSprite((TouchableSprite) this.sprite);
			GameController.getInstance().getTableController().addCardSprite((TouchableSprite) this.sprite);
			this.sprite.setTouchListener(null);
			this.sprite.setTouchListener(null);
			sprite = null;
			// Value 54 gets no sprite, so the card is left without one.
			if (value != 54)
			{
				this.sprite = GameController.getInstance().getTableController().getMagicCardSprite(this.value);
				this.sprite.setScale(this.scale);
				this.sprite.setScaleCenter(0, 0);
			}
		}
		else if (value != 54)
		{
			this.sprite = GameController.getInstance().getTableController().getMagicCardSprite(this.value);
			this.sprite.setScale(this.scale);
			this.sprite.setScaleCenter(0, 0);
		}
		if (sprite != null)
			this.sprite.setPosition(positionX, positionY);
	}
	
	public void setLaiziValue(int value, boolean toBeReplaced, int laiziTypeValue)
	{
		DebugLog.debug("setLaiziValue value=" + value + " laiziwhat=" + laiziTypeValue + " isLaizi=" + toBeReplaced);
		if (toBeReplaced)
		{
			// Keeps only the low byte of value. A type in 0 to 12 adds 0xFF in bits 16 to 23 and
			// the type in bits 8 to 15; for example, value 0x1A3 with type 5 gives 0xFF05A3.
			this.laiziValue = (value & 0xFF);
			if (laiziTypeValue >= 0 && laiziTypeValue < 13)
			{
				this.laiziValue = (this.laiziValue | 0xFF0000 | (laiziTypeValue << 8));
			}
		}
		else
		{
			this.laiziValue = value;
		}
	}
	
	public void setResValue(int iValue, boolean bRefresh, boolean bHandCard, final int pos)
	{
		DebugLog.debug("[setResValue].m_fScale=" + scale + "/iValue=" + iValue + "/bRemove=" + bRefresh + "/bHandCard=" + bHandCard);
		this.value = iValue;
		this.rank = getRank(iValue);
		this.suit = getSuit(iValue);
		this.popped = false;
		// With bRefresh the previous sprite is parked at (800, 480); either way a fresh sprite is
		// fetched for the new value.
		if (sprite != null && bRefresh)
		{
			this.sprite.setPosition(800, 480);
			this.sprite.setTouchListener(null);
			this.sprite.setTouchListener(null);
			sprite = null;
		}
		sprite = GameController.getInstance().getTableController().getCardSprite(this.value);
		this.sprite.setScale(scale);
		this.sprite.setScaleCenter(0, 0);
	}
	
	public void clearCard(Entity view)
	{
		DebugLog.debug("[clearCard].m_spCard=" + sprite + "/val=" + this.value);
		if (sprite != null)
		{
			view.detachChild(sprite);
			this.sprite.setTouchListener(null);
			this.sprite.setTouchListener(null);
			sprite = null;
		}
		// Clears the sort override, so a reused card sorts by its own rank.
		sortValueOverride = -1;
	}
	
	@Override
	public void onTouch(boolean targetDown, float targetX, float targetY, float actionDownX, float actionDownY)
	{
		// Only game type 6 reacts to touches. targetDown is true on release (see TouchableSprite),
		// which ends the drag or counts as a tap.
		if(GameRoom.getInstance().gameType == 6)
		{
			if(targetDown)
			{
				onDragEnd(targetX, targetY, actionDownX, actionDownY);
			}
			else
			{
				onDrag(targetX, targetY);
			}
		}
	}
	
	public boolean onDrag(float x, float y)
	{
		boolean bFlag = true;
		// When already dragging, the selected cards follow the finger and the method returns true;
		// otherwise it returns false.
		if (GameController.getInstance().getTableController().dragging)
		{
			GameController.getInstance().getTableController().moveSelectedCards(x, y);
		}
		else
		{
			// Moving 15 or more pixels above the sprite's top starts a drag.
			if (this.sprite.getY() - y >= 15) // 打开拖动标志
			{
				GameController.getInstance().getTableController().dragging = true;
			}
			if (GameController.getInstance().getTableController().selecting)
			{
				GameController.getInstance().getTableController().onCardSelectTouch(x, y, true);
			}
			else
			{
				// On the first move with nothing selected, it records where the selection started
				// and resets the scene's selection counters.
				GameController.getInstance().getTableController().selectStartValue = this.value;
				
				GameController.getInstance().getTableController().selecting = true;// 开始选择
				GameController.getInstance().getTableController().selectStartX = (int) this.sprite.getX();
				this.positionX = (int) this.sprite.getX();
				this.positionY = (int) this.sprite.getY();
				CardGameScene.cardsMoved = false;
				CardGameScene.selectedCardIndex = 0;
				
			}
			bFlag = false;
		}
		return bFlag;
	}
	
	public void createMagicCard(int iValue, boolean bRemove)
	{
		DebugLog.debug("[createMagicCard].m_fScale=" + scale + "/iValue=" + iValue + "/bHandCard=" + bRemove + "/m_spCard=" + this.sprite);
		this.value = iValue;
		this.rank = GameCard.getRank(iValue);
		this.suit = GameCard.getSuit(iValue);
		this.popped = false;
		if (sprite != null)
		{
			this.sprite.setTouchListener(null);
		}
		// For value 54 the old sprite, if any, stays and is only repositioned.
		if (value != 54)
		{
			this.sprite = GameController.getInstance().getTableController().getMagicCardSprite(this.value);
			this.sprite.setScale(this.scale);
			this.sprite.setScaleCenter(0, 0);
		}
		DebugLog.debug("[createMagicCard].card=" + this.sprite);
		if (sprite != null)
			this.sprite.setPosition(positionX, positionY);
	}
	
	public boolean isLaizi()
	{
		final int lastPos = GameRoom.getInstance().lastPos;
		boolean laiziFlag = false;
		// The room's lastPos is compared with this card's rank; only ranks 0 to 12 can match, and
		// the result also overwrites laiziFlag.
		if (lastPos >= 0 && lastPos < 13 && rank >= 0 && rank < 13 && rank == lastPos)
		{
			laiziFlag = true;
		}
		DebugLog.debug("[OGCard].val=" + value + "/laizi=" + laiziFlag + "/" + rank + "==" + lastPos);
		this.laiziFlag = laiziFlag;
		return this.laiziFlag;
	}
}
