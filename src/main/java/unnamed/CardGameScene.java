package unnamed;

import com.elteria.thran.OGWorld;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The card table: the single engine scene. Layers for the hand, the played cards, the flying bottom
 * cards, the buttons and the laizi animation; the turn and round control GameController drives;
 * the per-frame work (flying bottom cards, spreading a dealt hand, sounds loaded in batches).
 * Card art is a placeholder region per card, named after the card.
 */
public class CardGameScene extends GameScene implements StateListener
{
	/**
	 * Top of the hand row. Popped cards sit 15 above it.
	 */
	public static int cardRowY = 373;
	public static boolean cardsMoved;
	public static int selectedCardIndex;

	static final int CARD_W = 70;
	static final int CARD_H = 95;
	static final int HAND_SPACING = 28;
	static final int TABLE_SPACING = 18;
	static final int BTN_CALL_NO = 0, BTN_CALL = 1, BTN_GRAB_NO = 2, BTN_GRAB = 3, BTN_PASS = 4, BTN_HINT = 5,
			BTN_PLAY = 6, BTN_CONTINUE = 7, BTN_LEAVE = 8, BTN_AUTO = 9, BTN_CHAT = 10, BTN_PROP = 11;
	static final String[] BUTTON_WORDS = {"不叫", "叫地主", "不抢", "抢地主", "不出", "提示", "出牌", "继续", "离开", "托管", "聊天", "道具"};

	/**
	 * Time in ms that each of the two laizi reveal tiles shows.
	 */
	public final long FLY_DELAY_TIME = 300L;
	public Entity cardLayer;
	public Entity trickLayer;
	public Entity overlayLayer;
	public Entity buttonSet;
	public Entity animLayer;
	public CardMoveCallback magicSprite;
	public TouchableSprite magicSpriteDisp;
	public AnimationEvent magicAnimSprite;
	public AnimationEvent trickSprite;
	public SpriteBase magicBgSprite;
	public FrameButton[] playerButtons;
	public MoveAction magicHandler;
	public float magicX = 365;
	public float magicY = 150;
	public float magicStartX = 300;
	public float magicStartY = 8;
	/**
	 * Slot x values for a full 20-card hand, filled in the constructor.
	 */
	public int[] handCardX = new int[20];
	public int[][] cardMovePos = {{365, 190}, {365, 190}, {365, 190}};
	public int flyIndex;
	public int flyTimer;
	public boolean flying;
	public int dealStep;
	public boolean dealt;
	public boolean resumeHandCard;
	public boolean resCardLocked;
	public boolean seenCardVisible;
	public boolean moveFinished;
	public boolean dragging;
	public boolean selecting;
	public int selectStartValue;
	public int selectStartX;

	private final List<TouchableSprite> cardSprites = new ArrayList<TouchableSprite>();
	private final Texture cardTexture = new Texture(1024, 512, TextureFormat.DEFAULT);
	private final SpriteBase[] seatLabels = new SpriteBase[3];
	private SpriteBase statusLabel;
	private SpriteBase timerSprite;
	/**
	 * -1 while no seat's clock runs.
	 */
	private int timerSeat = -1;
	private float timerLeft;
	private float soundDelay;
	private int roundLimit;

	public CardGameScene()
	{
		cardLayer = new Entity();
		trickLayer = new Entity();
		overlayLayer = new Entity();
		buttonSet = new Entity();
		animLayer = new Entity();
		attachChild(trickLayer);
		attachChild(overlayLayer);
		attachChild(cardLayer);
		attachChild(buttonSet);
		attachChild(animLayer);
		// Centres 20 cards: 70 + 19 * 28 = 602 wide, so the first starts at (800 - 602) / 2 = 99.
		int left = (800 - (CARD_W + (handCardX.length - 1) * HAND_SPACING)) / 2;
		for (int i = 0; i < handCardX.length; i++)
			handCardX[i] = left + i * HAND_SPACING;
		// One button per word. The BTN_ constants index both arrays.
		playerButtons = new FrameButton[BUTTON_WORDS.length];
		for (int i = 0; i < playerButtons.length; i++)
		{
			SpriteBase label = new SpriteBase(0, 0, region("label " + BUTTON_WORDS[i], 60, 24));
			playerButtons[i] = new FrameButton(i, 0, 0, new TiledRegion(cardTexture, "button " + BUTTON_WORDS[i], 0, 0, 270, 40, 3, 1),
					label, this);
			buttonSet.attachChild(playerButtons[i]);
			buttonSet.attachChild(label);
			playerButtons[i].setVisible(false);
		}
		magicBgSprite = new SpriteBase(magicX - 20, magicY - 20, region("laizi backdrop", 110, 135));
		magicAnimSprite = new AnimationEvent(magicX, magicY, new TiledRegion(cardTexture, "laizi reveal", 0, 0, 280, 95, 4, 1));
		trickSprite = new AnimationEvent(330, 200, new TiledRegion(cardTexture, "effect", 0, 0, 560, 80, 4, 1));
		animLayer.attachChild(magicBgSprite);
		animLayer.attachChild(magicAnimSprite);
		animLayer.attachChild(trickSprite);
		magicBgSprite.setVisible(false);
		magicAnimSprite.setVisible(false);
		trickSprite.setVisible(false);
		registerUpdateHandler(new ProgressEvent(0.1F, true, new BoardProgressListener(this)));
		// The room sees the scene as ready as soon as the table exists.
		GameRoom.getInstance().sceneReady = true;
	}

	private Texture2 region(String name, int width, int height)
	{
		return new Texture2(cardTexture, name, 0, 0, width, height);
	}

	/** Card name as the table shows it: 3..2 and the suit letter, or a joker. */
	static String cardName(int value)
	{
		// 54 and above draws a card back, and 52 and 53 are the jokers.
		if (value >= 54)
			return "back";
		if (value >= 52)
			return value == 53 ? "red joker" : "black joker";
		String[] ranks = {"3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2"};
		// Suit 0..3 picks the letter D, C, H or S.
		return ranks[GameCard.getRank(value)] + "DCHS".charAt(GameCard.getSuit(value));
	}

	public TouchableSprite getCardSprite(int value)
	{
		// New card sprites start at 800, 480 until they are laid out.
		TouchableSprite sprite = new TouchableSprite(800, 480, region("card " + cardName(value), CARD_W, CARD_H), 0);
		addCardSprite(sprite);
		return sprite;
	}

	/** A hand card of the laizi rank, marked as the wild card. */
	public TouchableSprite getMagicCardSprite(int value)
	{
		// The final 1, against 0 in getCardSprite, marks the laizi card.
		TouchableSprite sprite = new TouchableSprite(800, 480, region("laizi " + cardName(value), CARD_W, CARD_H), 1);
		addCardSprite(sprite);
		return sprite;
	}

	public TouchableSprite createMagicSprite(int rank)
	{
		return new TouchableSprite(magicX, magicY, region("laizi " + cardName(rank), CARD_W, CARD_H), 1);
	}

	public Collection getCardSprites()
	{
		return cardSprites;
	}

	public void addCardSprite(TouchableSprite sprite)
	{
		// A sprite is listed once however often it is added.
		if (!cardSprites.contains(sprite))
			cardSprites.add(sprite);
	}

	public void removeCardSprite(TouchableSprite sprite)
	{
		cardSprites.remove(sprite);
		// The sprite also stops taking touches.
		removeTouchArea(sprite);
	}

	public void queueTask(Runnable task)
	{
		// Not run now: the engine's update handler runs it later, in the order queued.
		OGWorld.instance.getEngine().getUpdateHandler().post(task);
	}

	/** Lays out the held cards (index -1: all) centred on the row, popped ones 15 higher. */
	public void reposHandCards(int index)
	{
		GameCard[] cards = GameRoom.getInstance().handCards;
		int count = 0;
		for (GameCard card : cards)
			if (card.state == 0 && card.sprite != null)
				count++;
		// Centred on the live cards only: 17 cards are 70 + 16 * 28 = 518 wide and start at (800 -
		// 518) / 2 = 141.
		int left = (800 - (CARD_W + (count - 1) * HAND_SPACING)) / 2;
		int slot = 0;
		for (int i = 0; i < cards.length; i++)
		{
			GameCard card = cards[i];
			if (card.state != 0 || card.sprite == null)
				continue;
			// slot counts every live card even when only index moves, so a single card goes where
			// a full layout would put it.
			if (index == -1 || index == i)
			{
				card.positionX = left + slot * HAND_SPACING;
				card.positionY = card.popped ? cardRowY - 15 : cardRowY;
				card.sprite.setPosition(card.positionX, card.positionY);
			}
			slot++;
		}
	}

	/** Places a seat's played cards in front of it: left, bottom centre or right. */
	public void reposTableCards(int seat)
	{
		GameCard[] cards = GameRoom.getInstance().takeoutCards[seat];
		int count = 0;
		for (GameCard card : cards)
			if (card.state == 0)
				count++;
		// About half a card plus 18 for each further card: 3 cards give 34 + 36 = 70.
		int width = (int) (CARD_W * 0.49F) + (count - 1) * TABLE_SPACING;
		int side = GameRoom.getInstance().getRelativeSeat(seat);
		// Side 0 starts at 120, side 2 ends at 680, and side 1 is centred: 3 cards start at (800 -
		// 70) / 2 = 365.
		int left = side == 0 ? 120 : side == 2 ? 680 - width : (800 - width) / 2;
		int y = side == 1 ? 250 : 130;
		int slot = 0;
		for (GameCard card : cards)
		{
			if (card.state != 0)
				continue;
			card.positionX = left + slot++ * TABLE_SPACING;
			card.positionY = y;
		}
	}

	public void showHandCards(boolean sort, boolean reload)
	{
		queueTask(new DrawHandCardRunnable(this, sort, reload));
	}

	public void showTableCards(boolean sort, int seat)
	{
		queueTask(new TakeoutDrawTask(this, sort, seat, seat + 1, seat));
	}

	/** The bottom cards take their places at the top and fly in one by one. */
	public void showBottomCards()
	{
		GameCard[] cards = GameRoom.getInstance().resCards;
		for (int i = 0; i < cards.length; i++)
		{
			// Three bottom cards sit at x 340, 380 and 420.
			cards[i].positionX = 340 + i * 40;
			cards[i].positionY = 8;
		}
		resCardLocked = false;
		drawResCard(true);
	}

	public void drawResCard(boolean fly)
	{
		// Only the first fly call queues the flight. While locked, later calls place the cards at
		// once.
		if (fly && !resCardLocked)
		{
			resCardLocked = true;
			queueTask(new FlyResCardTask(this));
			return;
		}
		for (GameCard card : GameRoom.getInstance().resCards)
		{
			if (card.sprite == null)
				continue;
			if (overlayLayer.findChild(card.sprite) == null)
			{
				// Detached first so the sprite is only ever under one layer.
				if (card.sprite.hasParent())
					card.sprite.getParent().detachChild(card.sprite);
				overlayLayer.attachChild(card.sprite);
			}
			card.sprite.setPosition(card.positionX, card.positionY);
			card.sprite.setVisible(true);
		}
	}

	public void drawSeenCardScene()
	{
		GameCard[] cards = GameRoom.getInstance().handCardsB;
		int slot = 0;
		for (GameCard card : cards)
			if (card.sprite != null && card.state == 0)
				card.sprite.setPosition(250 + slot++ * TABLE_SPACING, 60);
		queueTask(new DrawSeenCardsRunnable(this));
	}

	public void drawTakeCardCardScene(boolean reposition, boolean animate)
	{
		// The same task as showTableCards, over 0 to 3 instead of one seat.
		queueTask(new TakeoutDrawTask(this, reposition, 0, 3, -1));
	}

	/** Touch areas follow the hand and the buttons again. */
	public void refreshTouchAreas()
	{
		// Both run, in this order, on the update handler.
		queueTask(new TouchAreasRefreshRunnable(this));
		queueTask(new RefreshTouchAreasRunnable(this));
	}

	// Selecting by sliding over the hand (GameCard.onDrag/onDragEnd)

	/**
	 * While the finger slides, the cards between the start and x are shaded; on release each of
	 * them but the start card (which the tap itself turns) is popped or lowered.
	 */
	public void onCardSelectTouch(float x, float y, boolean moving)
	{
		float from = Math.min(selectStartX, x);
		float to = Math.max(selectStartX, x);
		for (GameCard card : GameRoom.getInstance().handCards)
		{
			if (card.state != 0 || card.sprite == null)
				continue;
			// A card counts while its visible 28-wide strip reaches the span: start 150 and finger
			// 220 take a card at 141, since 141 + 28 > 150.
			boolean inRange = card.positionX + HAND_SPACING > from && card.positionX <= to;
			if (moving)
			{
				// Sliding only shades the cards. Nothing is popped until release.
				card.sprite.setColor(inRange ? 0.7F : 1.0F, inRange ? 0.7F : 1.0F, inRange ? 0.7F : 1.0F);
				continue;
			}
			card.sprite.setColor(1.0F, 1.0F, 1.0F);
			// The start card is left to the tap's own toggle.
			if (inRange && card.value != selectStartValue)
			{
				card.popped = !card.popped;
				card.positionY = card.popped ? cardRowY - 15 : cardRowY;
				card.sprite.setPosition(card.positionX, card.positionY);
				cardsMoved = true;
				selectedCardIndex++;
			}
		}
		if (!moving)
			selecting = false;
	}

	/** Dragging lifts the popped cards with the finger. */
	public void moveSelectedCards(float x, float y)
	{
		for (GameCard card : GameRoom.getInstance().handCards)
			if (card.state == 0 && card.popped && card.sprite != null)
				card.sprite.setPosition(card.positionX, Math.min(y, cardRowY - 15));
	}

	public void resetSelectedCards()
	{
		resetSelectedCards(false);
	}

	/** Ends a drag or slide; with lower set every popped card goes back down too. */
	public void resetSelectedCards(boolean lower)
	{
		dragging = false;
		selecting = false;
		for (GameCard card : GameRoom.getInstance().handCards)
		{
			if (card.state != 0 || card.sprite == null)
				continue;
			if (lower)
			{
				card.popped = false;
				card.positionY = cardRowY;
			}
			card.sprite.setColor(1.0F, 1.0F, 1.0F);
			card.sprite.setPosition(card.positionX, card.positionY);
		}
	}

	public void clearSelection()
	{
		resetSelectedCards(true);
	}

	// The laizi card

	/** Shows the laizi card turning up, then it flies to its place beside the bottom cards. */
	public void showMagicCard()
	{
		animLayer.setVisible(true);
		magicBgSprite.setVisible(true);
		magicAnimSprite.setVisible(true);
		// Two tiles of 300 ms with no repeat, so MagicCardEndListener runs after 600 ms.
		magicAnimSprite.animate(new long[] {FLY_DELAY_TIME, FLY_DELAY_TIME}, 0, 1, 0, new MagicCardEndListener(this));
	}

	public void flyMagicCard()
	{
		magicHandler = new MoveAction(magicSprite, magicStartX, magicStartY, magicStartX > magicX, magicStartY > magicY);
		// Twice the gap per second: (300 - 365) * 2 = -130 and (8 - 150) * 2 = -284, so the gap is
		// crossed in half a second if the speed holds.
		magicHandler.setVelocity((magicStartX - magicX) * 2, (magicStartY - magicY) * 2);
		magicHandler.setCallback(new SpMagicCardMoveCallback(this));
		magicSprite.registerUpdateHandler(magicHandler);
	}

	/** The laizi has landed: the hand is redrawn with its wild cards marked. */
	public void onRoundEnd(boolean redraw, boolean sort)
	{
		if (redraw)
			queueTask(new RefreshMagicHandRunnable(this));
	}

	/** Per frame (ms): bottom cards fly in, a dealt hand spreads, sounds load 10 at a time. */
	public void onUpdate(float ms)
	{
		if (!GameRoom.getInstance().isTrusted())
		{
			soundDelay += ms;
			// Every 500 ms while isTrusted is false, one DelayedRunnable is queued.
			if (soundDelay >= 500)
			{
				soundDelay = 0;
				queueTask(new DelayedRunnable(this, 0));
			}
		}
		if (flying)
		{
			flyTimer += (int) ms;
			// Catches up after a long frame. Every 150 ms one more bottom card appears, so three
			// take 450 ms.
			while (flying && flyTimer >= 150)
			{
				flyTimer -= 150;
				GameCard card = GameRoom.getInstance().resCards[flyIndex];
				if (card.sprite != null)
				{
					card.sprite.setPosition(card.positionX, card.positionY);
					card.sprite.setVisible(true);
				}
				// Flying stops once every bottom card is shown.
				flying = ++flyIndex < GameRoom.getInstance().resCards.length;
			}
		}
		// Step 4 spreads the hand once. Moving to 5 stops it repeating.
		if (dealStep == 4)
		{
			dealStep = 5;
			reposHandCards(-1);
			refreshTouchAreas();
		}
		// The block stops once timerLeft reaches 0, so the server is asked only once per turn.
		if (timerSeat >= 0 && timerLeft > 0)
		{
			timerLeft -= ms;
			drawTimer();
			// the player's time is up: the table plays the turn for them
			if (timerLeft <= 0 && timerSeat == GameRoom.getInstance().getSelfSeatId())
			{
				hidePlayButtons();
				GameController.getInstance().requestServerAction();
			}
		}
	}

	// Buttons

	/** Button groups: 7 call, 9 grab, 11 lead, 12 follow, 17 after the hand. */
	public void showButtonGroup(int group)
	{
		int[] ids;
		switch (group)
		{
			case 7: ids = new int[] {BTN_CALL_NO, BTN_CALL}; break;
			case 9: ids = new int[] {BTN_GRAB_NO, BTN_GRAB}; break;
			case 11: ids = new int[] {BTN_PLAY}; break;
			case 12: ids = new int[] {BTN_PASS, BTN_HINT, BTN_PLAY}; break;
			case 17: ids = new int[] {BTN_CONTINUE, BTN_LEAVE}; break;
			default: ids = new int[0]; break;
		}
		// Hiding first leaves only this group showing.
		hidePlayButtons();
		// Centred 100 apart: three buttons start at (800 - 300) / 2 = 250, 60 above the hand row.
		int left = (800 - ids.length * 100) / 2;
		for (int i = 0; i < ids.length; i++)
		{
			playerButtons[ids[i]].setPosition(left + i * 100, cardRowY - 60);
			playerButtons[ids[i]].setVisible(true);
		}
		refreshTouchAreas();
	}

	public void showPlayButtons(boolean leading, boolean again)
	{
		showButtonGroup(leading ? 11 : 12);
	}

	public void hidePlayButtons()
	{
		// Stops before BTN_AUTO, so the auto, chat and prop buttons stay as they are.
		for (int i = 0; i < BTN_AUTO; i++)
			playerButtons[i].setVisible(false);
	}

	@Override
	public void onStateChanged(int buttonId)
	{
		GameController controller = GameController.getInstance();
		switch (buttonId)
		{
			case BTN_CALL_NO:
			case BTN_GRAB_NO:
				hidePlayButtons();
				// 0 declines a call or grab, and 1 below accepts it.
				MessageSender.getInstance().sendAction(0);
				break;
			case BTN_CALL:
			case BTN_GRAB:
				hidePlayButtons();
				MessageSender.getInstance().sendAction(1);
				break;
			case BTN_PASS:
				hidePlayButtons();
				controller.onTakeCard(true);
				break;
			case BTN_HINT:
				controller.onHint();
				break;
			case BTN_PLAY:
				hidePlayButtons();
				controller.onTakeCard(false);
				break;
			case BTN_CONTINUE:
				hidePlayButtons();
				GameScreenManager.getInstance().removeResultView();
				EventQueue.getInstance().addEvent(new OGEvent(16711706));
				break;
			case BTN_LEAVE:
				hidePlayButtons();
				GameScreenManager.getInstance().removeResultView();
				EventQueue.getInstance().addEvent(new OGEvent(16711704));
				break;
			case BTN_AUTO:
				// Toggles auto-play. refreshPlayers then updates the auto mark.
				setAutoPlay(!GameRoom.getInstance().autoPlay);
				break;
			case BTN_CHAT:
				if (ChatManager.getInstance().isRegistered())
					ChatManager.getInstance().destroy();
				else
					ChatManager.getInstance().register();
				break;
			case BTN_PROP:
				PropManager.getInstance().sendOpenEvent();
				break;
			default:
				break;
		}
	}

	public void setAutoPlay(boolean enabled)
	{
		GameController.getInstance().setAutoPlay(enabled);
		refreshPlayers();
	}

	// Turns

	public void resetTurn()
	{
		hideTimer();
	}

	/** A bid or grab turn of seat curr (first: the seat that began the round). */
	public void startTurn(int curr, int first)
	{
		showTimer(curr);
	}

	/**
	 * A play turn of seat curr; leading when the trick is its own. The seat's last play leaves the
	 * table, and for the player the searcher gets the hand and the play to beat.
	 */
	public void updateTurn(boolean leading, int curr)
	{
		GameRoom room = GameRoom.getInstance();
		// The seat's last play is marked state 1 and so drops off the table.
		for (GameCard card : room.takeoutCards[curr])
			card.state = 1;
		showTableCards(false, curr);
		showTimer(curr);
		if (curr != room.getSelfSeatId())
			return;
		room.isLeading = leading;
		room.passed = false;
		LaiziCardSearcher searcher = LaiziCardSearcher.getInstance();
		// m_nCompareNum goes to 0 only when leading. Following keeps the play to beat.
		if (leading)
			searcher.m_nCompareNum = 0;
		searcher.loadHandCards();
		searcher.resetSearch();
		searcher.m_nSearch = 0;
		// Leading has nothing to beat, so nothing is searched.
		if (leading)
			return;
		if (GameRoom.isLaiziMode())
		{
			com.elteria.module.game.LaiziAI.mLastIdx = -1;
			searcher.m_nSearch = searcher.searchLaizi(false) ? 1 : 0;
		}
		else
			searcher.search();
	}

	private void showTimer(int seat)
	{
		hideTimer();
		timerSeat = seat;
		// 20 seconds in ms, since onUpdate subtracts ms.
		timerLeft = 20000;
		drawTimer();
	}

	/** The clock before the seat to move, with the seconds left of its 20. */
	private void drawTimer()
	{
		// Whole seconds rounded up: 19999 ms shows 20, 1 ms shows 1, and 0 shows 0.
		String name = "clock " + (int) Math.ceil(Math.max(timerLeft, 0) / 1000);
		// The sprite is only rebuilt when the shown second changes, not every frame.
		if (timerSprite != null && timerSprite.isVisible() && timerSprite.getTextureRegion().getName().equals(name))
			return;
		if (timerSprite != null)
			buttonSet.detachChild(timerSprite);
		int side = GameRoom.getInstance().getRelativeSeat(timerSeat);
		// Side 0 sits left at 70, side 2 right at 690, and side 1 centred at 380 and lower.
		timerSprite = new SpriteBase(side == 0 ? 70 : side == 2 ? 690 : 380, side == 1 ? 200 : 130, region(name, 40, 40));
		buttonSet.attachChild(timerSprite);
	}

	public void hideTimer()
	{
		if (timerSprite != null)
			timerSprite.setVisible(false);
		timerSeat = -1;
	}

	public void completeEvent(int eventId)
	{
		EventQueue.getInstance().finishEvent(eventId, 2);
	}

	public void setWaiting(boolean waiting)
	{
		if (statusLabel != null)
			buttonSet.detachChild(statusLabel);
		// At most one status label exists at a time.
		statusLabel = null;
		if (waiting)
		{
			statusLabel = new SpriteBase(330, 220, region("waiting for players", 140, 30));
			buttonSet.attachChild(statusLabel);
		}
	}

	public void waitForPlayers()
	{
		setWaiting(true);
	}

	/** The dealt hand is stacked, then spread by the next frame; the bottom cards lie face down. */
	public void beginRound()
	{
		setWaiting(false);
		dealt = true;
		dealStep = 0;
		// Queued, so the hand is stacked on the update handler.
		queueTask(new ResetHandCardsRunnable(this));
		for (int i = 0; i < GameRoom.getInstance().resCards.length; i++)
		{
			GameRoom.getInstance().resCards[i].positionX = 340 + i * 40;
			GameRoom.getInstance().resCards[i].positionY = 8;
		}
		drawResCard(false);
		playerButtons[BTN_AUTO].setPosition(700, 420);
		playerButtons[BTN_CHAT].setPosition(700, 260);
		playerButtons[BTN_PROP].setPosition(700, 310);
		// From BTN_AUTO on: the auto, chat and prop buttons stay for the whole round.
		for (int i = BTN_AUTO; i < playerButtons.length; i++)
			playerButtons[i].setVisible(true);
		refreshPlayers();
	}

	/** The play went out: its cards leave the hand. */
	public void onCardsSent()
	{
		GameRoom room = GameRoom.getInstance();
		for (GameCard card : room.handCards)
		{
			// Only the popped live cards were played.
			if (card.state == 0 && card.popped)
			{
				card.state = 1;
				card.popped = false;
			}
		}
		room.getSelfPlayer().setCardCount(room.remainingCount);
		GameController.getInstance().resetHandCards();
		hideTimer();
		showHandCards(true, false);
		refreshPlayers();
	}

	/** Names, card counts, the landlord mark and auto-play, one line per seat. */
	public void refreshPlayers()
	{
		GameRoom room = GameRoom.getInstance();
		for (int side = 0; side < 3; side++)
		{
			if (seatLabels[side] != null)
				buttonSet.detachChild(seatLabels[side]);
			seatLabels[side] = null;
		}
		// With no players the labels stay cleared.
		if (room.getPlayers() == null)
			return;
		for (Object item : room.getPlayers())
		{
			PlayerRecord player = (PlayerRecord) item;
			int side = room.getRelativeSeat(player.getSeat());
			// Seats that map outside the three sides get no label.
			if (side < 0 || side > 2)
				continue;
			String text = player.getNickname() + " " + player.getCardCount() + " cards"
					+ (player.getSeat() == room.landlordSeat ? " landlord" : "")
					+ (side == 1 && room.autoPlay ? " auto" : "");
			seatLabels[side] = new SpriteBase(side == 0 ? 10 : side == 2 ? 650 : 10, side == 1 ? 440 : 100, region(text, 140, 24));
			buttonSet.attachChild(seatLabels[side]);
		}
	}

	public void updateSeat(int seat)
	{
		refreshPlayers();
	}

	// Scene life

	public void initScene()
	{
		GameRoom.getInstance().sceneReady = true;
		clearScene();
	}

	/** Takes every card off the table and hides the buttons, the timer and the laizi. */
	public void clearScene()
	{
		for (Entity layer : new Entity[] {cardLayer, trickLayer, overlayLayer})
		{
			// Always takes child 0, so removing never skips a shifted index.
			while (layer.getChildCount() > 0)
			{
				Entity child = layer.getChild(0);
				layer.detachChild(child);
				// Card sprites also stop taking touches.
				if (child instanceof Sprite)
					removeTouchArea((Sprite) child);
			}
		}
		// The sprite list is emptied with the layers so the two stay in step.
		cardSprites.clear();
		for (FrameButton button : playerButtons)
			button.setVisible(false);
		hideTimer();
		setWaiting(false);
		magicBgSprite.setVisible(false);
		magicAnimSprite.setVisible(false);
		magicSprite = null;
		magicSpriteDisp = null;
		magicHandler = null;
		flying = false;
		dealt = false;
		dealStep = 0;
	}

	public void rebuildScene()
	{
		initScene();
		refreshPlayers();
	}

	/** Before the next hand: the table is cleared. */
	public void prepareRestart(boolean clear)
	{
		if (clear)
			clearScene();
	}

	public void stopGame()
	{
		hidePlayButtons();
		hideTimer();
	}

	public void exitGame(boolean toHall)
	{
		stopGame();
		GameController.getInstance().backToRoom(false);
	}

	public void release()
	{
		clearScene();
		for (int side = 0; side < 3; side++)
			if (seatLabels[side] != null)
				buttonSet.detachChild(seatLabels[side]);
	}

	public void setLoading(boolean loading)
	{
		GameRoom.getInstance().loading = loading;
	}

	public void setRoundLimit(int limit)
	{
		roundLimit = limit;
	}

	/**
	 * Everything on the table drawn again from GameRoom; once the room is left (status 16, the hall
	 * calls this then) the table stays empty.
	 */
	public void refreshTable()
	{
		if (GameRoom.getInstance().gameType == 16)
		{
			release();
			return;
		}
		showHandCards(true, false);
		drawTakeCardCardScene(true, false);
		drawResCard(false);
		refreshPlayers();
	}

	public void resetTable()
	{
		clearScene();
	}

	public void refresh()
	{
		refreshPlayers();
	}
}
