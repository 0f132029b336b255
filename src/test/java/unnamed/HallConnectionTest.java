package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.gameserver.GameServer;
import standin.gameserver.PlayerStore;

/**
 * The hall's socket login through the game's own classes (HallController, HallCommonSocketConn,
 * HallPositionConn, SocketClient) against the stand-in game server that the ini points at.
 */
@RunWith(RobolectricTestRunner.class)
public class HallConnectionTest {
	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = new GameServer("127.0.0.1", GameServer.readRooms(new File("stubs/standin/gameserver/rooms.txt")),
				new PlayerStore(null));
		// Three free ports, read back with port(COMMON), port(POSITION) and so on.
		server.start(0, 0, 0);
		Robolectric.buildActivity(OGWorld.class).create();
		// the ini names the Common server on this machine; the test's server listens on a free port
		assertEquals("127.0.0.1", ServerConfig.serverIp);
		ServerConfig.serverPort = server.port(GameServer.COMMON);
	}

	@After
	public void tearDown() throws Exception {
		// The connection is a singleton, so it is closed before its server stops.
		HallCommonSocketConn.getInstance().disconnect();
		server.stop();
	}

	private void waitFor(BooleanSupplier done) throws InterruptedException {
		// This runs at most 200 rounds of due tasks with 50 ms of real sleep: about 10 s. The
		// looper clock is not advanced. There is no assert on timeout; the checks that follow fail
		// instead.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Runs whatever the last answer posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginEndsWithTheRoomListInTheHallData() throws Exception {
		GameData.setUsername("u1");
		GameData.setCity("sdk-token");
		// what event 1114122, posted by the SDK's login result, runs
		HallController.getInstance().connectToServer();
		// The wait ends when the room list is in, the position connection has closed again, and
		// the position port is the one the server gave.
		waitFor(() -> TaskRegistry.entries != null && !HallPositionConn.getInstance().isConnected()
				&& HallCommonSocketConn.positionPort == server.port(GameServer.POSITION));

		assertEquals(5, TaskRegistry.entries.size());
		TaskEntry second = TaskRegistry.entries.get(1);
		assertEquals("欢乐中级场", second.name);
		assertEquals(2, second.id);
		assertEquals(2, second.category);
		assertEquals(5000L, second.startTime);
		assertEquals(200000L, second.endTime);
		// the LoginAck's gold is what the hall shows and the rooms are checked against
		assertEquals(PlayerStore.NEW_PLAYER_COINS, GameData.getDeadline());
	}

	@Test
	public void aRefusedLoginShowsTheServersMessageAndGoesNoFurther() throws Exception {
		GameData.setUsername("u2");
		// no SDK token: the server answers a LoginAck with result 2
		GameData.setCity("");
		// The port is static and can carry over from an earlier login. Resetting it shows that a
		// refused login never sets it.
		HallCommonSocketConn.positionPort = 0;
		HallController.getInstance().connectToServer();
		waitFor(() -> OGWorld.instance.findViewById(R.id.msgbox_txt_content) != null);

		TextView content = (TextView) OGWorld.instance.findViewById(R.id.msgbox_txt_content);
		assertEquals("登录验证失败，请重新登录", content.getText().toString());
		assertEquals(0, HallCommonSocketConn.positionPort);
	}
}
