/*
 * Runs the card table during a game as a registered module whose update step drives the shared
 * EventQueue, while handleEvent routes each event id to the scene, the outgoing MessageSender or
 * the hall connection. Card ids become views in the GameRoom hand, takeout and bottom arrays
 * through createCardList, which then shows them at once or queues event 16711720 so handleEvent
 * continues the deal. onRegister starts a game by queuing an event, stamping the start time and
 * connecting to the server, while backToRoom and closeGame end it by setting GameRoom.gameType to
 * 16. Most game state lives in the GameRoom singleton, which the queued lock and reset tasks also
 * change.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;
import com.og.base.log.OGLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * A single shared instance is reached through getInstance; getId and getHandle return the fixed
 * values 16711680 and 1114112.
 */
public class GameController extends RegisteredModule {

	private CardGameScene tableController;

	private List pendingCards;
	private List handCards;
	private List cards;
	private SparseArray cardViews;
	/**
	 * Start of the current game in whole seconds since the epoch, set in onRegister;
	 * GameRoom.startTime receives the same moment in milliseconds, read from the clock separately.
	 */
	private int startTime;

	/**
	 * Created on the first getInstance call and kept afterwards.
	 */
	private static GameController instance;

	private int STATUS_IDLE = 0;
	private int STATUS_READY = 1;
	private int STATUS_PLAYING = 2;
	private int STATUS_FINISHED = 3;
	private int STATUS_CLOSED = 4;

	private int NO_SEAT = -1;

	public GameController() {
		super();
		this.pendingCards = new ArrayList<>();
		this.handCards = new ArrayList<>();
		this.cards = new ArrayList<>();
		this.cardViews = new SparseArray<>();
	}

	/**
	 * Returns a new list holding the input's values in random order and leaves the input
	 * unchanged. Each pass draws a random index and keeps that value only if the result does not
	 * yet contain it, so i counts the values collected. For example, [3, 7, 9] with draws 1, 1, 0,
	 * 2 gives [7, 3, 9], and the second draw of 1 is discarded.
	 */
	private List shuffleList(List list) {
		List nlist = new ArrayList<String>();
		int size = list.size();
		Random random = new Random();
		int index = 0;
		int i = 0;
		while (i < size) {
			index = random.nextInt(size);
			if (!nlist.contains(list.get(index))) {
				nlist.add(list.get(index));
				i++;
			}
		}
		return nlist;
	}

	/**
	 * Reason 0 shows the server-closed text. Reasons 1 to 3 and 4 to 6 name the player at id
	 * reason-1 or reason-4 in the offline or overtime message and enlarge the box to 340x260. For
	 * example, reason 5 names player 1 with the overtime text. Any other reason keeps the default
	 * text at 280x190. The table is left without a tip once the dialog is requested.
	 */
	private void showDisconnectDialog(int reason) {
		OGLogger.writeLog1("散桌.reason=" + reason, false);
		MessageSender.getInstance().setClosed(true);
		String msg = OGWorld.instance.getString(R.string.msg_bt_to_room);
		int width = 280;
		int height = 190;
		switch (reason) {
		case 0:
			msg = OGWorld.instance.getString(R.string.msg_server_close);
			break;
		case 1:
		case 2:
		case 3:
			width = 340;
			msg = AppUtil.formatArgs(new String[] {
					OGWorld.instance
							.getString(R.string.msg_offline_flee),
					GameRoom.getInstance().getPlayerById(reason - 1).getNickname() });
			height = 260;
			break;
		case 4:
		case 5:
		case 6:
			width = 340;
			msg = AppUtil.formatArgs(new String[] {
					OGWorld.instance
							.getString(R.string.msg_overtime_flee),
					GameRoom.getInstance().getPlayerById(reason - 4).getNickname() });
			height = 260;
			break;
		default:
			break;
		}
		MessageBoxManager.getInstance().showFullDialog(
				OGWorld.instance.getString(R.string.hint_title), msg,
				width, height, "none", -1,
				"准奏", -1, "none", -1,
				true, -1);
		getInstance().backToRoom(false);
	}

	/**
	 * Fills views[startIndex] through views[startIndex + size - 1]. A call from appendHandCards
	 * with three ids fills views 17, 18 and 19. eventId then chooses the follow-up: 2 shows the
	 * hand, 3 shows the seat's table cards, 4 shows the bottom cards, and 16711720 is queued so
	 * handleEvent continues the deal. Any other id only builds the views. reload is read only for
	 * 2, and sort only for 2 and 3.
	 */
	private void createCardList(List cardIds, GameCard[] views, float scale,
			int startIndex, int eventId, int seat,
			boolean reload, boolean sort) {
		DebugLog.print("[createCardList]" + scale + "/" + startIndex + "/" + cardIds.size() + "/eventID=" + eventId);
		for (int index = startIndex; index < cardIds.size() + startIndex; index++) {
			if (views[index].laiziFlag) {
				// a laizi card keeps its substituted value when one was chosen
				if (views[index].laiziValue != -1) {
					views[index].setMagicValue(views[index].laiziValue, false);
				} else {
					views[index].setMagicValue(views[index].value, false);
				}
			} else {
				// Only non-laizi views use the passed id, taken from cardIds[index - startIndex].
				// Laizi views ignore the list.
				views[index].createCard(((Integer) cardIds.get(index - startIndex)).intValue(), scale);
			}
		}
		switch (eventId) {
		case 2:
			GameRoom.getInstance().prepareHandCards();
			getTableController().showHandCards(sort, reload);
			break;
		case 3:
			getTableController().showTableCards(sort, seat);
			break;
		case 4:
			getTableController().showBottomCards();
			break;
		case 16711720: {
			OGEvent event = new OGEvent(16711720);
			EventQueue.getInstance().addEvent(event);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * StartGame arrived (event 801): what is left of an earlier game stops, and the table becomes
	 * the in-game state, which starts the game.
	 */
	public void reset() {
		closeGame();
		register();
	}

	public static GameController getInstance() {
		if (instance == null) {
			instance = new GameController();
		}
		return instance;
	}

	/**
	 * Sets every slot of ids to -1, then writes the values of hand cards that are popped and in
	 * state 0, in hand order, and returns how many there were. For example, popped cards at
	 * positions 2 and 5 with values 14 and 30 give [14, 30, -1, ...] and return 2. The array must
	 * have room for every selected card. With null, a local array of 20 is used, so the caller
	 * gets only the count. Without hand cards the result is 0.
	 */
	public int collectSelectedCards(int[] ids) {
		int index = 0;
		if (ids == null) {
			ids = new int[20];
		}
		for (int i = 0; i < ids.length; i++) {
			ids[i] = -1;
		}
		int count;
		if (GameRoom.getInstance().handCards != null) {
			int pos = 0;
			count = 0;
			for (; index < GameRoom.getInstance().handCards.length; index++) {
				if (GameRoom.getInstance().handCards[index].popped
						&& GameRoom.getInstance().handCards[index].state == 0) {
					count++;
					ids[pos] = GameRoom.getInstance().handCards[index].value;
					pos++;
				}
			}
		} else {
			count = 0;
		}
		return count;
	}

	@Override
	public void update(float interval) {
		// Hands this controller to EventQueue.update together with the elapsed interval.
		EventQueue.getInstance().update(interval, this);
	}

	/**
	 * Rebuilds the first count takeout views of a seat at scale 0.49 and then shows them sorted. A
	 * laizi card keeps its chosen value. Unlike createCardList, a laizi card with no chosen value
	 * (-1) goes through createCard with its own value.
	 */
	public void refreshTableCards(int seat, int count) {
		for (int i = 0; i < count; i++) {
			if (GameRoom.getInstance().takeoutCards[seat][i].laiziFlag
					&& GameRoom.getInstance().takeoutCards[seat][i].laiziValue != -1) {
				GameRoom.getInstance().takeoutCards[seat][i].setMagicValue(
						GameRoom.getInstance().takeoutCards[seat][i].laiziValue, false);
			} else {
				GameRoom.getInstance().takeoutCards[seat][i].createCard(
						GameRoom.getInstance().takeoutCards[seat][i].value, 0.49F);
			}
		}
		getTableController().showTableCards(true, seat);
	}

	/**
	 * Shuffles the ids before building the hand from view 0 at full scale. eventId 1 becomes
	 * 16711720, so the deal continues in handleEvent instead of showing the hand directly.
	 */
	public void createHandCards(List list, int eventId) {
		if (list != null) {
			int id = eventId == 1 ? 16711720 : eventId;
			createCardList(shuffleList(list), GameRoom.getInstance().handCards, 1.0F, 0, id, 0, false, true);
		}
	}

	/**
	 * Adds the ids after the first 17 hand views. eventId 1 becomes 2, which redraws the hand with
	 * reload true.
	 */
	public void appendHandCards(List list, int index, int eventId) {
		if (list != null) {
			int id = eventId == 1 ? 2 : eventId;
			createCardList(list, GameRoom.getInstance().handCards, 1.0F, 17, id, 0, true, true);
		}
	}

	/**
	 * The loop only logs each id against the takeout view at the advancing startIndex. The ids
	 * actually built are read back from takeoutCards[seat][0..size-1].value, so the list supplies
	 * only the count. eventId 1 becomes 3, which shows that seat's cards.
	 */
	public void createTableCards(List list, int startIndex, int seat, int eventId) {
		if (list != null) {
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				DebugLog.print("[createTableCard]." + ((Integer) iterator.next()).intValue() + "/laizi="
						+ GameRoom.getInstance().takeoutCards[seat][startIndex].laiziFlag
						+ "/" + GameRoom.getInstance().takeoutCards[seat][startIndex].laiziValue);
				startIndex++;
			}
			List ids = new ArrayList<>();
			for (int i = 0; i < list.size(); i++) {
				ids.add(Integer.valueOf(GameRoom.getInstance().takeoutCards[seat][i].value));
			}
			int id = eventId == 1 ? 3 : eventId;
			createCardList(ids, GameRoom.getInstance().takeoutCards[seat], 0.49F, 0, id, seat, false, true);
		}
	}

	@Override
	public void handleEvent(OGEvent event) {
		DebugLog.print("GameController event.mID=" + event.eventId + "/mServerStatus=" + GameRoom.getInstance().gameType);
		switch (event.eventId) {
		case 2:
			// Same as createCardList's case 2, but sort and reload come from the event bundle.
			GameRoom.getInstance().prepareHandCards();
			getTableController().showHandCards(event.getBundleValue().getBoolean("sort"), event.getBundleValue().getBoolean("reload"));
			break;
		case 3:
			// Sorts the seat's first cardcount takeout cards before they are shown.
			LaiziCardSearcher.getInstance().sortCards(GameRoom.getInstance().takeoutCards[event.getBundleValue().getInt("seat")],
					event.getBundleValue().getInt("cardcount"));
			getTableController().showTableCards(event.getBundleValue().getBoolean("sort"), event.getBundleValue().getInt("seat"));
			break;
		case 16711682:
			// The scene is cleared before the overlay views are removed and the scene is rebuilt.
			getTableController().clearScene();
			OGWorld.instance.overlayLayout.removeAllViews();
			getTableController().rebuildScene();
			break;
		case 16711688:
			getInstance().backToRoom(false);
			break;
		case 16711689: {
			int seat = event.getBundleValue().getInt("seat");
			getTableController().updateSeat(seat);
			break;
		}
		case 16711690:
			connectGameServer();
			break;
		case 16711695:
			getInstance().getTableController().showButtonGroup(7);
			break;
		case 16711696:
			getInstance().getTableController().showButtonGroup(9);
			break;
		case 16711697:
			getInstance().getTableController().showButtonGroup(11);
			break;
		case 16711698: {
			// Group 12 appears only when not leading. Action 2 is skipped only under auto-play
			// while not leading. For example, autoPlay true and isLeading false shows group 12 and
			// sends nothing, while a leading player always sends.
			if (!GameRoom.getInstance().isLeading) {
				getInstance().getTableController().showButtonGroup(12);
			}
			if (GameRoom.getInstance().autoPlay && !GameRoom.getInstance().isLeading) {
				break;
			}
			MessageSender.getInstance().sendAction(2);
			break;
		}
		case 16711701: {
			DebugLog.print("[EVENT_ID_INGAME_PROP_REVIEW]");
			HallRoomSocketConn.getInstance().sendGamePropReq(3);
			break;
		}
		case 16711702: {
			DebugLog.print("[EVENT_ID_INGAME_PROP_NO_CHAT]");
			int chatType = 0;
			// Chat value 1 maps to request 0, 10 maps to 1, and 11 or any other value maps to 2.
			switch (event.getBundleValue().getInt("chat")) {
			case 1:
				break;
			case 10:
				chatType = 1;
				break;
			case 11:
				chatType = 2;
				break;
			default:
				chatType = 2;
				break;
			}
			DebugLog.print("[EVENT_ID_INGAME_PROP_NO_CHAT].type=" + chatType);
			HallRoomSocketConn.getInstance().sendGamePropReq(chatType);
			break;
		}
		case 16711703: {
			DebugLog.print("[EVENT_ID_INGAME_PROP_CLEAR_SCORE]");
			HallRoomSocketConn.getInstance().sendGamePropReq(4);
			break;
		}
		case 16711704: {
			int status = GameRoom.getInstance().gameType;
			// The leave message is sent only outside game types 8, 9 and 16. An interrupt during
			// the 100 ms pause is swallowed, and teardown continues either way.
			if (status != 8 && status != 9 && status != 16) {
				MessageSender.getInstance().sendLeave();
				try {
					Thread.sleep(100L);
				} catch (Exception e) {
				}
			}
			BagView.reloadPending = false;
			SoundManager.stopMusic();
			backToRoom(true);
			break;
		}
		case 16711705:
			backToRoom(true);
			break;
		case 16711706: {
			MessageSender.getInstance().sendContinue();
			break;
		}
		case 16711707:
			DebugLog.print("EVENT_ID_INGAME_BTN_RESTART_GAME");
			getTableController().showButtonGroup(17);
			break;
		case 16711708:
			// Each destroy runs only when its view id is found in the layout. The next two ids are
			// removed unconditionally.
			if (AppUtil.indexOfChildInRelativeLayout(2131297363) != -1) {
				ChatManager.getInstance().destroy();
			}
			if (AppUtil.indexOfChildInRelativeLayout(2131298030) != -1) {
				UiController.getInstance().destroy();
			}
			AppUtil.removeChildById(2131298059);
			AppUtil.removeChildById(2131298036);
			try {
				// Any exception from prepareRestart or from queuing is swallowed, and then no
				// event 16711714 is queued.
				tableController.prepareRestart(true);
				OGEvent restartEvent = new OGEvent(16711714);
				restartEvent.markHandled();
				EventQueue.getInstance().addEvent(restartEvent);
			} catch (Exception e) {
			}
			break;
		case 16711710:
			tableController.setWaiting(true);
			tableController.completeEvent(16711710);
			break;
		case 16711711:
			tableController.resetTurn();
			tableController.startTurn(event.getBundleValue().getInt("curr"), event.getBundleValue().getInt("frt"));
			tableController.completeEvent(16711711);
			break;
		case 16711712:
			// The first argument is true when the current seat equals frt.
			tableController.updateTurn(event.getBundleValue().getInt("curr") == event.getBundleValue().getInt("frt"),
					event.getBundleValue().getInt("curr"));
			tableController.completeEvent(16711712);
			break;
		case 16711713:
			EventQueue.getInstance().finishEvent(16711713, 2);
			tableController.hideTimer();
			break;
		case 16711719:
			if (GameRoom.getInstance().hasUpdate) {
				AppUtil.postUiRefresh();
			}
			break;
		case 16711720:
			// While gameType is below 6 and the game has not started, this only waits for players.
			// Otherwise event 16711700 is finished, the scene is marked dealt and the round
			// begins.
			if (GameRoom.getInstance().gameType < 6 && !GameRoom.getInstance().started) {
				tableController.waitForPlayers();
				break;
			}
			EventQueue.getInstance().finishEvent(16711700, -1);
			tableController.dealt = true;
			tableController.beginRound();
			break;
		case 16711721:
			tableController.onCardsSent();
			break;
		case 16711722: {
			HallRoomSocketConn.getInstance().sendGamePropReq(5);
			break;
		}
		case 16711723:
			showDisconnectDialog(event.getBundleValue().getInt("reason"));
			break;
		case 16711724: {
			// Shows a 5000 ms loading box carrying event id 16711704, the id that case 16711704
			// handles, and then stops the game.
			LoadingController.getInstance().show(OGWorld.instance.getString(2131034188), 5000, 16711704, true);
			tableController.stopGame();
			break;
		}
		case 16711725: {
			DebugLog.print("Hall EVENT_ID_LEAVE_GAME_REASON");
			EventQueue.getInstance().finishEvent(16711725, 2);
			int leaveReason = event.getBundleValue().getInt("var_reason");
			long recommend = event.getBundleValue().getLong("var_recommend");
			DebugLog.print("Hall EVENT_ID_LEAVE_GAME_REASON：" + leaveReason);
			// Reasons 1 and 2 set backToHall and show the recharge or coin-short dialog. Reasons 3
			// and 4 clear it and pass the recommend value. Any other reason shows nothing after
			// the event is finished.
			if (leaveReason == 1) {
				GameRoom.getInstance().backToHall = true;
				HallRoomSocketConn.getInstance().showRechargeDialog();
				break;
			}
			if (leaveReason == 2) {
				GameRoom.getInstance().backToHall = true;
				HallRoomSocketConn.getInstance().showCoinShortDialog(true);
				break;
			}
			if (leaveReason == 3) {
				GameRoom.getInstance().backToHall = false;
				HallRoomSocketConn.getInstance().showRoomExitDialog(recommend, false);
				break;
			}
			if (leaveReason == 4) {
				GameRoom.getInstance().backToHall = false;
				HallRoomSocketConn.getInstance().showRoomCoinDialog(recommend, false);
			}
			break;
		}
		case 16711726: {
			// Queues hall event 1114126 with TaskRegistry.kindWin as "gametype" before the game is
			// closed.
			OGEvent hallEvent = new OGEvent(1114126);
			Bundle bundle = new Bundle();
			bundle.putInt("gametype", TaskRegistry.kindWin);
			hallEvent.setBundleValue(bundle);
			EventQueue.getInstance().addEvent(hallEvent);
			closeGame();
			break;
		}
		case 16711728: {
			LoadingController.getInstance().show(OGWorld.instance.getString(2131034188), 5000, 16711729, true);
			tableController.stopGame();
			break;
		}
		case 16711729:
			// The loading box is dismissed only if it is still showing, and then the game is left
			// with backToHall set.
			if (LoadingController.getInstance().isShowing()) {
				LoadingController.getInstance().dismiss();
			}
			GameRoom.getInstance().backToHall = true;
			getTableController().exitGame(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Bottom cards are built into resCards at scale 0.38 without sorting. eventId 1 becomes 4.
	 */
	public void createBottomCards(List list, int eventId) {
		if (list != null) {
			int id = eventId == 1 ? 4 : eventId;
			createCardList(list, GameRoom.getInstance().resCards, 0.38F, 0, id, 0, false, false);
		}
	}

	/**
	 * Stores the flag locally and reports it to the server.
	 */
	protected void setAutoPlay(boolean enabled) {
		GameRoom.getInstance().autoPlay = enabled;
		MessageSender.getInstance().sendAutoPlay(enabled);
	}

	protected void setShowCards(boolean enabled) {
		GameRoom.getInstance().showCards = enabled;
		MessageSender.getInstance().sendShowCards(enabled);
	}

	/**
	 * Accepting sends the acceptance. Declining sends nothing and only shows the play buttons with
	 * (true, false).
	 */
	protected void confirmCall(boolean accept) {
		GameRoom.getInstance().callAccepted = accept;
		if (accept) {
			MessageSender.getInstance().sendCallAccepted();
		} else {
			tableController.showPlayButtons(true, false);
		}
	}

	@Override
	public void onRegister() {
		OGLogger.writeLog1("game启动", false);
		OGEvent event = new OGEvent(16711699);
		event.markHandled();
		EventQueue.getInstance().addEvent(event);
		update(2000.0F);
		GameRoom.getInstance().startTime = System.currentTimeMillis();
		startTime = (int) (System.currentTimeMillis() / 1000);
		if (GameRoom.getInstance().sceneReady) {
			getTableController().initScene();
			LoadingController.getInstance().dismiss();
		} else {
			GameData.pendingConnect = true;
		}
		DebugLog.print("OGGameControler start connect game Server/" + TaskRegistry.lastMessage + ":" + TaskRegistry.mode + "/"
				+ AppUtil.getNetworkTypeCode(OGWorld.instance) + "/" + NetworkLabels.getConnectionLabel(AppUtil.getNetworkTypeCode(OGWorld.instance)));
		connectGameServer();
	}

	/**
	 * Passing sends null cards and redraws the hand. Otherwise up to 20 selected cards are
	 * checked, and laizi mode also weighs lastPos. A valid play records the cards left, so 17 in
	 * hand with 3 selected leaves 14. It then queues the hand lock and queues event 16711721 only
	 * if sendCards returns true. An invalid play restores the buttons, shows a tip and resets the
	 * selection.
	 */
	protected void onTakeCard(boolean pass) {
		DebugLog.print("onTakeCard = " + pass);
		if (pass) {
			GameRoom.getInstance().passed = true;
			MessageSender.getInstance().sendCards(null);
			tableController.clearSelection();
			tableController.showHandCards(true, false);
		} else {
			int[] ids = new int[20];
			int count = collectSelectedCards(ids);
			boolean valid;
			if (GameRoom.isLaiziMode()) {
				valid = LaiziCardSearcher.getInstance().checkTakeCardLaizi(ids, count, GameRoom.getInstance().isLeading,
						GameRoom.getInstance().lastPos);
			} else {
				valid = LaiziCardSearcher.getInstance().checkTakeCard(ids, count, GameRoom.getInstance().isLeading);
			}
			DebugLog.print("[onTakeCard].isVaild=" + valid);
			if (valid) {
				OGLogger.writeLog1("[onTakeCard]", false);
				GameRoom.getInstance().remainingCount = GameRoom.getInstance().getSelfPlayer().getCardCount() - count;
				lockHandCard(true);
				if (MessageSender.getInstance().sendCards(ids)) {
					EventQueue.getInstance().addEvent(new OGEvent(16711721));
				}
			} else {
				getInstance().getTableController().showPlayButtons(GameRoom.getInstance().isLeading, true);
				GameRoom.getInstance().showTip(2131034177);
				tableController.resetSelectedCards(true);
			}
		}
	}

	@Override
	public void onUnregister() {
		DebugLog.print("[OGGameControler.shutDownFunction]");
		MessageSender.getInstance().setClosed(false);
		GameMessageSender.getInstance().runOnUiThreadTask();
		if (tableController != null) {
			tableController.release();
		}
	}

	/**
	 * The lock is applied by a LockHandCardTask queued on the scene, not directly here.
	 */
	protected void lockHandCard(boolean lock) {
		DebugLog.print("[lockHandCard]." + lock);
		getTableController().queueTask(new LockHandCardTask(this, lock));
	}

	@Override
	public int getId() {
		return 16711680;
	}

	/**
	 * The 6000 ms loading box appears only when showTip is set and the world is active. The module
	 * is then destroyed, the scene released and event 1114189 queued, and gameType is set to 16.
	 */
	public void backToRoom(boolean showTip) {
		OGLogger.writeLog1("[game2Room]", false);
		if (showTip && OGWorld.isActive) {
			LoadingController.getInstance().show(OGWorld.instance.getString(2131034168), 6000, -1, true);
		}
		getInstance().destroy();
		tableController.release();
		EventQueue.getInstance().addEvent(new OGEvent(1114189));
		GameRoom.getInstance().gameType = 16;
	}

	@Override
	public int getHandle() {
		return 1114112;
	}

	@Override
	public void onShow() {
		int seat = GameRoom.getInstance().getSelfSeatId();
		PlayerRecord player = GameRoom.getInstance().getPlayerById(seat);
		if (player != null) {
			player.setCoins(GameData.userProfile.coin);
		}
		getTableController().refreshPlayers();
		if (GameRoom.getInstance().showNoticeOnResume) {
			GameRoom.getInstance().showNoticeOnResume = false;
			if (AppUtil.indexOfChildInRelativeLayout(2131298059) != -1) {
				PropManager.getInstance().getPropPanel().show();
			}
		}
	}

	@Override
	public void onHide() {
		if (AppUtil.indexOfChildInRelativeLayout(2131298114) == -1) {
			if (AppUtil.indexOfChildInRelativeLayout(2131298059) == -1) {
				onExit();
			} else {
				Message message = new Message();
				message.what = 8;
				OGWorld.instance.uiHandler.sendMessage(message);
			}
		} else {
			GameScreenManager.getInstance().removeResultView();
		}
	}

	@Override
	public void onResume() {
		DebugLog.print("GameControler onRefreashBroadCastList");
		Message message = new Message();
		message.what = 44;
		OGWorld.instance.uiHandler.sendMessage(message);
	}

	/**
	 * Created on first use.
	 */
	public CardGameScene getTableController() {
		if (tableController == null) {
			tableController = new CardGameScene();
		}
		return tableController;
	}

	/**
	 * Game types 0, 8, 9 and 16 get one text in a 360x220 box, and any other type gets another
	 * text at 340x260. Both confirm buttons carry event 16711704, which handleEvent treats as
	 * leaving.
	 */
	protected void onExit() {
		int status = GameRoom.getInstance().gameType;
		DebugLog.print("onExit status=" + status);
		// leaving during a running round asks with a different message
		if (!(status == 0 || status == 8 || status == 9 || status == 16)) {
			MessageBoxManager.getInstance().sendDialogMessage(OGWorld.instance.getString(R.string.hint_title),
					OGWorld.instance.getString(2131034320), 340, 260, "准奏",
					16711704, 1, "none", -1, 1, "取消", -1, 2, true, -1, null);
		} else {
			MessageBoxManager.getInstance().sendDialogMessage(OGWorld.instance.getString(R.string.hint_title),
					OGWorld.instance.getString(2131034321), 360, 220, "准奏",
					16711704, 1, "none", -1, 1, "取消", -1, 2, true, -1, null);
		}
	}

	/**
	 * The searcher runs only when m_nSearch is above 0. A found play is popped up and the hand
	 * redrawn. Otherwise a sound chosen by the player's sex plays, the buttons hide and the turn
	 * is passed through onTakeCard(true).
	 */
	protected void onHint() {
		if (LaiziCardSearcher.getInstance().m_nSearch > 0
				? GameRoom.isLaiziMode() ? LaiziCardSearcher.getInstance().searchLaizi(true) : LaiziCardSearcher.getInstance().search()
				: false) {
			if (GameRoom.isLaiziMode()) {
				LaiziCardSearcher.getInstance().popupSearchLaiziCards();
			} else {
				LaiziCardSearcher.getInstance().popupSearchCards();
			}
			getTableController().showHandCards(true, true);
		} else {
			if (GameRoom.getInstance().getSelfPlayer().getSex() == 1) {
				SoundManager.playSound(16);
			} else {
				SoundManager.playSound(3);
			}
			getTableController().hidePlayButtons();
			onTakeCard(true);
		}
	}

	protected void requestServerAction() {
		MessageSender.getInstance().sendServerAction();
	}

	protected void resetHandCards() {
		getTableController().queueTask(new ResetHandCardTask(this));
	}

	/**
	 * The log lines label TaskRegistry.lastMessage and mode as the game server IP and port.
	 * 16711688 is the id that handleEvent turns into backToRoom(false).
	 */
	public void connectGameServer() {
		OGLogger.writeLog1("game连接" + TaskRegistry.lastMessage + ":" + TaskRegistry.mode, false);
		DebugLog.print("HallData.mGameIP = " + TaskRegistry.lastMessage + " HallData.mGamePort=" + TaskRegistry.mode);
		MessageSender.getInstance().connect(TaskRegistry.lastMessage, TaskRegistry.mode, 16711688);
	}

	/**
	 * Marks gameType 16 before stopping the scene.
	 */
	public void closeGame() {
		GameRoom.getInstance().gameType = 16;
		tableController.stopGame();
	}

}
