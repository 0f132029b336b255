package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gameserver.PlayerStore;
import standin.gameserver.TableServer;

/**
 * A hand played through the client's own table code against the stand-in table server: the room's
 * StartGame (base 200), dealt, called, played on auto-play to the result, whose figures are the
 * coins the table booked, then continued.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class TableHandTest
{
	private TableServer server;
	private PlayerStore store;

	@After
	public void close() throws Exception
	{
		// The sender is a singleton, so its connection outlives the test unless closed here.
		MessageSender.getInstance().disconnect();
		server.close();
	}

	/**
	 * Sends action 0, then action 1, at one point 10 px inside the button's origin.
	 */
	private static void tap(CardGameScene scene, int button)
	{
		FrameButton b = scene.playerButtons[button];
		scene.onSceneTouchEvent(new TouchEvent(0, b.getX() + 10, b.getY() + 10));
		scene.onSceneTouchEvent(new TouchEvent(1, b.getX() + 10, b.getY() + 10));
	}

	/**
	 * Counts cards with state 0 that have a sprite; after a deal this is 17.
	 */
	private static int held()
	{
		int count = 0;
		for (GameCard card : GameRoom.getInstance().handCards)
			if (card.state == 0 && card.sprite != null)
				count++;
		return count;
	}

	/** The player at seat 0 of a table the stand-in table server deals. */
	private CardGameScene sitDown() throws Exception
	{
		server = new TableServer(0, 0, false, 5);
		store = new PlayerStore(null);
		// The seat names match the StartGame players below, so seat0 is the user on both sides.
		server.seat(store, 200, "seat0", "seat1", "seat2");
		server.start();
		// the activity as far as the table: created, its scene and update loop running (no hall)
		OGWorld world = Robolectric.buildActivity(OGWorld.class).create().get();
		world.getEngine().setScene(world.d());
		world.getEngine().start();
		// the room server's StartGame seats the three and carries the room's base
		SettingsBuilder start = Settings2.newBuilder().setFirstInt(4).setName("room").setFirstLong(200);
		for (int seat = 0; seat < 3; seat++)
			start.addItem(Item.newBuilder().setUsername("seat" + seat).setSeatNo(seat).setNickname("seat" + seat)
					.setSeat(seat).setAlias("seat" + seat).build());
		CodedOutputStream bytes = CodedOutputStream.newInstance(new ByteArrayOutputStream());
		start.build().writeTo(bytes);
		// The username is set before the StartGame is handed over, so the client reads itself as
		// seat 0.
		GameData.setUsername("seat0");
		// Command 25220 goes straight to the hall connection's onData, with no socket.
		HallRoomSocketConn.getInstance().onData(25220, bytes.toByteArray());
		// These two fields point the table connection at the local table server's host and port.
		TaskRegistry.lastMessage = "127.0.0.1";
		TaskRegistry.mode = server.getPort();
		GameController.getInstance().reset();
		return GameController.getInstance().getTableController();
	}

	/**
	 * Each round sleeps 5 ms of real time for the socket threads and advances the main looper 40
	 * ms. After 500 rounds it fails.
	 */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void aHandIsPlayedToTheResultAndDealtAgain() throws Exception
	{
		CardGameScene scene = sitDown();
		GameRoom room = GameRoom.getInstance();
		boolean dealt = false;
		// calls and grabs; at its first play the user turns on auto-play, and the server plays for them
		long end = System.currentTimeMillis() + 120000;
		// gameType 8 is the state asserted below once the hand has ended. The 120 s cap keeps a
		// stuck hand from hanging the test.
		for (int i = 0; room.gameType != 8 && System.currentTimeMillis() < end; i++)
		{
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
			// This latches, because the hand shrinks once play starts.
			dealt |= held() == 17;
			if (scene.playerButtons[CardGameScene.BTN_CALL].isVisible())
				tap(scene, CardGameScene.BTN_CALL);
			if (scene.playerButtons[CardGameScene.BTN_GRAB].isVisible())
				tap(scene, CardGameScene.BTN_GRAB);
			// The autoPlay check makes auto be tapped only once.
			if (scene.playerButtons[CardGameScene.BTN_PLAY].isVisible() && !room.autoPlay)
				tap(scene, CardGameScene.BTN_AUTO);
		}
		assertTrue(dealt);
		assertEquals(8, room.gameType);
		assertTrue(room.landlordSeat >= 0);
		int winners = 0;
		for (Object player : room.getPlayers())
			winners += ((PlayerRecord) player).isDealer ? 1 : 0;
		// isDealer is counted as the winner flag, and a hand ends with one or two winners.
		assertTrue(winners == 1 || winners == 2);
		// the result: the coins the table booked, base × multiplier (the landlord's twice)
		shadowOf(Looper.getMainLooper()).idle();
		OGWorld world = OGWorld.instance;
		PlayerRecord self = room.getSelfPlayer();
		// Base 200 × multiplier, doubled when the landlord is seat 0. With a multiplier of 3 and
		// seat 0 as landlord, that is 1200.
		long stake = 200L * room.getPassCount() * (room.landlordSeat == 0 ? 2 : 1);
		assertEquals(stake, self.getEndTime());
		// getPingTime must equal the store's change from NEW_PLAYER_COINS.
		assertEquals(store.get("seat0").coins - PlayerStore.NEW_PLAYER_COINS, self.getPingTime());
		assertEquals((self.isDealer ? "+" : "-") + stake, ((TextView) world.findViewById(R.id.result_self_coin_change)).getText().toString());
		String figures = ((TextView) world.findViewById(R.id.result_coin_gameinfo)).getText().toString();
		assertTrue(figures, figures.endsWith("炸弹x" + room.getTurnCount() + " 底注x200 总倍数x" + room.getPassCount()));
		assertTrue(scene.playerButtons[CardGameScene.BTN_CONTINUE].isVisible());
		tap(scene, CardGameScene.BTN_CONTINUE);
		end = System.currentTimeMillis() + 30000;
		// Continue must lead to a fresh 17-card deal within 30 s.
		while (held() != 17 && System.currentTimeMillis() < end)
		{
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
		}
		assertEquals(17, held());
	}

	/** The scene's 聊天 opens the chat; a quick phrase and a face go round the table and show by the seat. */
	@Test
	public void aQuickPhraseAndAFaceSentShowByTheSeat() throws Exception
	{
		CardGameScene scene = sitDown();
		OGWorld world = OGWorld.instance;
		String[] sent = {world.getString(R.string.chat_message1), world.getString(R.string.chat_animation_name1)};
		int[] grids = {R.id.chat_face_grid, R.id.chat_message_grid};
		for (int i = 0; i < 2; i++)
		{
			FrameButton chat = scene.playerButtons[CardGameScene.BTN_CHAT];
			// The tap only lands once the button is both visible and registered as a touch area.
			idleUntil(() -> chat.isVisible() && scene.getTouchAreas().contains(chat));
			tap(scene, CardGameScene.BTN_CHAT);
			int grid = grids[i];
			idleUntil(() -> world.findViewById(grid) != null);
			GridView items = (GridView) world.findViewById(grid);
			// Clicks the first item as if touched, so the grid's item listener sends it.
			items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
			String text = sent[i];
			// The sent text must come back round the table and show by the seat.
			idleUntil(() -> world.findViewById(R.id.group_d1_value) != null
					&& text.equals(((TextView) world.findViewById(R.id.group_d1_value)).getText().toString()));
			List records = ChatManager.getInstance().getRecords();
			ChatRecord record = (ChatRecord) records.get(records.size() - 1);
			// The record pairs the username with the text, joined by a full-width colon.
			assertEquals("seat0：" + text, record.getKey() + "：" + record.getValue());
		}
		assertTrue(world.findViewById(R.id.chat_layout) == null);
	}
}
