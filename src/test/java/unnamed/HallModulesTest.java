/*
 * Runs the hall's modules (settings, seating, table props, rank list, check-in, challenges,
 * speaker chat, profile, phone binding and notices) against a game server and a game web server
 * that share one PlayerStore. setUp starts both servers, builds the OGWorld activity, sets the
 * session user u1 and creates that user's store entry. tearDown disconnects the common socket and
 * stops both servers. Tests often change the store directly and then call runUntil, which pumps
 * the main looper until GameData, a view or the store shows the expected value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gameserver.GameServer;
import standin.gameserver.PlayerStore;
import standin.gameserver.TableServer;
import standin.gameweb.GameWebServer;
import standin.hallweb.HallWebEndpoints;

/** The hall's modules through their own classes, against the stand-in game server and web server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class HallModulesTest {
	/**
	 * One store backs both servers, so a change a test writes here is what both answer with
	 * afterwards.
	 */
	private PlayerStore store;
	private GameServer server;
	private GameWebServer web;
	private String base;

	@Before
	public void setUp() throws Exception {
		store = new PlayerStore(null);
		server = new GameServer("127.0.0.1", GameServer.readRooms(new File("stubs/standin/gameserver/rooms.txt")), store);
		// The ports the servers listen on are read back later with server.port(...).
		server.start(0, 0, 0);
		web = new GameWebServer("127.0.0.1", new File("stubs/standin/gameweb/gameweb.txt"), store);
		web.hall = new HallWebEndpoints(new File("stubs/standin/hallweb/hallweb.txt"), store);
		web.start(0);
		// The base URL uses the web server's actual port.
		base = "http://127.0.0.1:" + web.port() + "/";
		Robolectric.buildActivity(OGWorld.class).setup();
		// The value "token" matches the token=token query the check-in test sends.
		GameData.setUsername("u1");
		GameData.setCity("token");
		// Creates u1's entry so tests can call store.get("u1") without getting null.
		store.getOrCreate("u1");
	}

	@After
	public void tearDown() throws Exception {
		// The common socket is closed before the servers it talks to are stopped.
		HallCommonSocketConn.getInstance().disconnect();
		web.stop();
		server.stop();
	}

	private static void runUntil(BooleanSupplier done) throws InterruptedException {
		// Runs at most 400 rounds. Each round advances the main looper clock by 50 ms and sleeps
		// 10 ms, which allows about 20 s of looper time. The condition is checked once more after
		// the loop, so a timeout fails the test.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The Common server's login, as the hall makes it. */
	private void login() throws InterruptedException {
		HallCommonSocketConn.getInstance().connectServer("127.0.0.1", server.port(GameServer.COMMON), 1114124);
		// The login counts as done once the profile's coins equal NEW_PLAYER_COINS, the value the
		// store starts u1 with.
		runUntil(() -> GameData.userProfile.coin == PlayerStore.NEW_PLAYER_COINS);
	}

	@Test
	public void settingsAreSavedAndReadBackAfterARestart() throws Exception {
		// UiController is registered so it consumes the three queued setting events.
		UiController.getInstance().register();
		for (int id : new int[] {SettingsView.DISABLE_SOUND, SettingsView.ENABLE_SHAKE, SettingsView.DISABLE_AUTOLOGIN}) {
			EventQueue.getInstance().addEvent(new OGEvent(id));
		}
		runUntil(() -> !GameData.settings.getSoundEnabled() && GameData.settings.getShakeEnabled());
		// the music bar let go at its middle plays at half volume
		SeekBar music = (SeekBar) OGWorld.instance.findViewById(R.id.music_seek);
		music.setProgress(music.getMax() / 2);
		// setProgress does not fire onStopTrackingTouch, so the listener is called by hand.
		// Letting go at max/2 gives a volume of 0.5.
		shadowOf(music).getOnSeekBarChangeListener().onStopTrackingTouch(music);
		assertEquals(0.5f, OGWorld.instance.getEngine().getMusicPlayer().getVolume(), 0.01f);
		// closing the settings screen saves them to setting_table
		UiController.getInstance().destroy();

		// A fresh SettingsData reads the saved values back, as after a restart.
		SettingsData restarted = new SettingsData();
		restarted.loadSettings();
		assertFalse(restarted.getSoundEnabled());
		assertTrue(restarted.getShakeEnabled());
		assertFalse(restarted.getAutoLoginEnabled());
	}

	@Test
	public void theCoinsAHandBooksReachTheBalanceTheHallShows() throws Exception {
		login();
		// seated in 欢乐新手场 through the Room server, as a quick start is
		TaskRegistry.step = 1;
		HallRoomSocketConn.getInstance().connectServer("127.0.0.1", server.port(GameServer.ROOM), 1114124);
		// Seating is done once the room lists three players.
		runUntil(() -> GameRoom.getInstance().getPlayers() != null && GameRoom.getInstance().getPlayers().size() == 3);
		// the table books a won hand in the store
		synchronized (store) {
			store.get("u1").coins += 200;
			store.get("u1").wins++;
			store.save();
		}
		runUntil(() -> GameData.getDeadline() == PlayerStore.NEW_PLAYER_COINS + 200);
		HallRoomSocketConn.getInstance().disconnect();
	}

	@Test
	public void aNoChatCardBoughtAtTheTableTakesThePriceThePanelShows() throws Exception {
		login();
		// Gives the game server the web server for its calls.
		server.web = web;
		// seated through the Room server at a table: the hall's StartGame (801) opens the game
		server.table = new TableServer(0, 0, false, 1);
		server.table.start();
		// Tells the game server where the table just started is listening.
		server.setTable("127.0.0.1", server.table.getPort());
		// The controller is a singleton, so it is registered only when it is not registered yet.
		if (!HallController.getInstance().isRegistered()) {
			HallController.getInstance().register();
		}
		TaskRegistry.step = 1;
		HallRoomSocketConn.getInstance().connectServer("127.0.0.1", server.port(GameServer.ROOM), 1114124);
		runUntil(() -> GameController.getInstance().isActive());
		store.get("u1").bean = 300;
		// The store and the synced value both start at 300. The card price of 200 shown below
		// brings both to 100, since 300 - 200 = 100.
		GameData.setLastSyncTime(300);
		// the props panel: 禁言卡 on chat
		PropManager.getInstance().sendOpenEvent();
		OGWorld world = OGWorld.instance;
		runUntil(() -> world.findViewById(R.id.PROP_ITEM_1) != null);
		world.findViewById(R.id.PROP_ITEM_1).performClick();
		((CheckBox) world.findViewById(R.id.CHAT_CHECKBOX)).setChecked(true);
		// Idles the looper so the panel shows the chosen card and its price.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("禁言卡", ((TextView) world.findViewById(R.id.TXT_SHOW_PROP)).getText().toString());
		assertEquals("200金豆", ((TextView) world.findViewById(R.id.PROP_NUM)).getText().toString());
		PropManager.getInstance().getPropPanel().charge();
		runUntil(() -> store.get("u1").bean == 100 && GameData.getLastSyncTime() == 100);
		HallRoomSocketConn.getInstance().disconnect();
		// Closes both sockets before the table so no connection outlives it.
		MessageSender.getInstance().disconnect();
		server.table.close();
	}

	@Test
	public void rankListFillsFromTheEndpointRichestFirst() throws Exception {
		// Beans of 900, 300 and 50 rank u2 first, u1 second with orderId 2, and u3 last.
		store.get("u1").bean = 300;
		store.getOrCreate("u2").bean = 900;
		store.getOrCreate("u3").bean = 50;
		ServerConfig.rankUrl = base + "rank?userId=";
		RankDataManager.getInstance().register();
		runUntil(() -> RankDataManager.getInstance().rankItems != null && RankDataManager.getInstance().rankItems.size() == 3);

		RankItem first = (RankItem) RankDataManager.getInstance().rankItems.get(0);
		RankItem own = (RankItem) RankDataManager.getInstance().rankItems.get(1);
		assertEquals("u2", first.userId);
		assertEquals("u1", own.userId);
		assertEquals(2, own.orderId);
		RankDataManager.getInstance().destroy();
	}

	@Test
	public void aSecondCheckInTheSameDayIsRefused() throws Exception {
		// u1 appears as a bare query key, and gameId is empty.
		String url = base + "checkin?u1&gameId=&token=token";
		// the hall takes the check-in's result (1114173)
		if (!HallController.getInstance().isRegistered()) {
			HallController.getInstance().register();
		}
		HallController.getInstance().sendHttpRequest(url, 2);
		// The first check-in reports "State":1 and credits 1000 coins, which the store and the
		// hall both show.
		runUntil(() -> GameData.getReportText().contains("\"State\":1"));
		long credited = PlayerStore.NEW_PLAYER_COINS + 1000;
		assertEquals(credited, store.get("u1").coins);
		assertEquals(credited, GameData.getDeadline());

		// The report is cleared so the next wait cannot match the first answer.
		GameData.setReportText("");
		HallController.getInstance().sendHttpRequest(url, 2);
		runUntil(() -> GameData.getReportText().contains("\"State\":0"));
		// The second check-in on the same day reports "State":0 and the balance does not move.
		assertEquals(credited, store.get("u1").coins);
	}

	@Test
	public void aDoneChallengesRewardIsTakenOnce() throws Exception {
		login();
		// One win is set before the challenge list is fetched. The first entry's width then shows
		// 1.
		store.get("u1").wins = 1;
		ChallengeScene.getInstance().register();
		runUntil(() -> ChallengeScene.pendingEntries.size() == 3);
		assertEquals(1, ChallengeScene.pendingEntries.get(0).width);

		// Taking chal1 adds 500 coins.
		HallCommonSocketConn.getInstance().sendTakeChalRewardReq("chal1");
		runUntil(() -> store.get("u1").coins == PlayerStore.NEW_PLAYER_COINS + 500);
		// taken already: refused, and the progress now shows it taken
		HallCommonSocketConn.getInstance().sendTakeChalRewardReq("chal1");
		// Asking for the rates again refreshes the entries, and the first entry's height turns to
		// 1.
		HallCommonSocketConn.getInstance().sendUserChalRateReq();
		runUntil(() -> ChallengeScene.pendingEntries.size() == 3 && ChallengeScene.pendingEntries.get(0).height == 1);
		// The refused second take left the balance at the first reward.
		assertEquals(PlayerStore.NEW_PLAYER_COINS + 500, store.get("u1").coins);
		ChallengeScene.getInstance().destroy();
	}

	@Test
	public void aSpeakerMessageGoesOutAndComesBack() throws Exception {
		login();
		// the speaker the player buys: the goods reply counts it
		server.web = web;
		store.get("u1").bean = 50;
		// URL-encoded order for one lb01 item. Opening and closing the stream sends the GET
		// without reading the reply.
		String order = URLEncoder.encode("[{\"ItemId\":\"lb01\",\"HandleCnt\":1}]", "UTF-8");
		new URL(base + "buy_item?userId=u1&itemList=" + order).openStream().close();
		HallCommonSocketConn.getInstance().sendGoodsReq();
		// After the purchase, the goods reply sets broadcastIndex to 1.
		runUntil(() -> GameData.broadcastIndex == 1);
		ChatController.getInstance().register();
		ChatPanel panel = ChatController.getInstance().getChatPanel();
		// setInput is repeated until getInput reads the same text back.
		runUntil(() -> {
			panel.setInput("大家好");
			return panel.getInput().equals("大家好");
		});
		// Event 3211272 sends the typed message. It must come back in broadcastList, and
		// broadcastIndex drops to 0.
		EventQueue.getInstance().addEvent(new OGEvent(3211272));
		runUntil(() -> GameData.broadcastList != null && GameData.broadcastList.stream()
				.anyMatch(e -> "大家好".equals(((ChatEntry) e).text)));
		assertEquals(0, GameData.broadcastIndex);
	}

	@Test
	public void theOwnProfileOpensAndItsNewNicknameIsSaved() throws Exception {
		// vip is set before login so that the profile the login brings carries it.
		store.get("u1").vip = 1;
		login();
		ProfileManager.getInstance().showProfile("u1", false);
		// The profile is open once the view 2131297518 is a child of the root layout.
		runUntil(() -> AppUtil.indexOfChildInRelativeLayout(2131297518) != -1);
		// a member sees the days he has left
		assertEquals("(还剩" + GameData.getVipDays() + "天)",
				((TextView) OGWorld.instance.findViewById(2131297560)).getText().toString());
		ProfileManager.getInstance().getCurrent().accountEdit.setText("小明");
		// 保存
		OGWorld.instance.findViewById(2131297521).performClick();
		// The save must reach both the store's nickname and the hall's display name.
		runUntil(() -> "小明".equals(store.get("u1").nickname) && "小明".equals(GameData.getDisplayName()));
		ProfileManager.getInstance().destroy();
	}

	@Test
	public void aBoundPhoneOpensTheBindPanelToUnbindIt() throws Exception {
		login();
		GameData.setSoundOn(false);
		BindPhoneFragment bind = HallController.getInstance().getBindPhoneFragment();
		// Before binding, the panel's title is 绑定本账号.
		bind.showBindView();
		assertEquals("绑定本账号", ((TextView) OGWorld.instance.findViewById(R.id.bindViewtitle)).getText().toString());
		// A successful bind result closes the panel. Opening it again then shows 解除绑定.
		bind.onBindResult(true);
		runUntil(() -> AppUtil.indexOfChildInRelativeLayout(R.id.bindZoom) == -1);
		bind.showBindView();
		assertEquals("解除绑定", ((TextView) OGWorld.instance.findViewById(R.id.bindViewtitle)).getText().toString());
	}

	@Test
	public void anotherPlayersProfileOpensAndGoesBack() throws Exception {
		login();
		// The nickname is set in the store before opening, and infoAdapter item 1 shows it.
		store.getOrCreate("u2").nickname = "二号";
		ProfileManager.getInstance().showProfile("u2", true);
		runUntil(() -> AppUtil.indexOfChildInRelativeLayout(2131297518) != -1);
		assertEquals("二号", ProfileManager.getInstance().getCurrent().infoAdapter.getItem(1));

		// The back button unregisters the manager and removes view 2131297518 from the layout.
		OGWorld.instance.findViewById(2131297520).performClick();
		runUntil(() -> !ProfileManager.getInstance().isRegistered());
		assertEquals(-1, AppUtil.indexOfChildInRelativeLayout(2131297518));
	}

	@Test
	public void unseenNoticesAreCountedForTheHall() throws Exception {
		HallController.getInstance().sendHttpRequest(base + "notice?channelId=c&verId=1&noticeType=0", 4);
		// The notice request of type 4 leads to a step count of 2.
		runUntil(() -> GameData.getStepCount() == 2);
	}

	@Test
	public void theBirthDayListHasTheDaysOfTheChosenMonth() throws Exception {
		login();
		ProfileManager.getInstance().showProfile("u1", false);
		runUntil(() -> AppUtil.indexOfChildInRelativeLayout(2131297518) != -1);
		HomeProfileView profile = ProfileManager.getInstance().getCurrent();
		// the 31st was chosen, then February
		profile.birthYearText.setText("2001");
		profile.birthMonthText.setText("02");
		profile.birthDayText.setText("31");
		assertEquals(28, profile.getBirthDays().size());
		ProfileManager.getInstance().destroy();
	}
}
