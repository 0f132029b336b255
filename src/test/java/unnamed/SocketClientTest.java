package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The game's socket framing (12-byte little-endian header: command, body length, 0) as SocketClient and its
 * poller thread handle it, against a peer that writes raw frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocketClientTest {
	private ServerSocket server;
	private Socket peer;
	private SocketClient client;
	/**
	 * The listener runs on the poller thread while the test thread reads, hence copy-on-write
	 * lists.
	 */
	private final List<Integer> commands = new CopyOnWriteArrayList<Integer>();
	private final List<byte[]> bodies = new CopyOnWriteArrayList<byte[]>();

	@Before
	public void connect() throws Exception {
		// Port 0 picks a free port. The backlog of 1 lets connect() complete before accept().
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		client = new SocketClient();
		assertTrue(client.connect("127.0.0.1", server.getLocalPort()));
		client.setListener(new DownloadListener() {
			public boolean onData(int command, byte[] body) {
				commands.add(command);
				bodies.add(body);
				return false;
			}

			public void onFinish() {
			}

			public void onProgress(long now) {
			}
		});
		// The listener is set before the peer exists, so no frame can arrive unheard.
		peer = server.accept();
	}

	@After
	public void close() throws Exception {
		client.disconnect();
		peer.close();
		server.close();
	}

	/**
	 * The length is passed separately from the body, so a header can claim more bytes than it
	 * carries. Bytes 8 to 11 stay 0. frame(25220, 0) is 12 bytes.
	 */
	private static byte[] frame(int command, int length, byte... body) {
		byte[] frame = new byte[12 + body.length];
		SocketClient.writeIntLE(frame, 0, command);
		SocketClient.writeIntLE(frame, 4, length);
		System.arraycopy(body, 0, frame, 12, body.length);
		return frame;
	}

	/**
	 * Waits at most 100 × 20 ms = 2 s and never fails itself; the asserts that follow do.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	public void framesThatArriveTogetherAreHandedOnOneByOne() throws Exception {
		byte[] first = frame(134243201, 2, (byte) 8, (byte) 0);
		byte[] second = frame(25220, 0);
		byte[] third = frame(134243336, 1, (byte) 7);
		byte[] all = new byte[first.length + second.length + third.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		System.arraycopy(third, 0, all, first.length + second.length, third.length);
		OutputStream out = peer.getOutputStream();
		// All three frames go out in one write, so one read may hold several frames, which must be
		// split by their length fields.
		out.write(all);
		out.flush();
		waitFor(() -> commands.size() == 3);

		assertEquals(java.util.Arrays.asList(134243201, 25220, 134243336), commands);
		assertArrayEquals(new byte[] {8, 0}, bodies.get(0));
		assertEquals(0, bodies.get(1).length);
		assertArrayEquals(new byte[] {7}, bodies.get(2));
	}

	@Test
	public void aFrameWithAnImpossibleLengthDropsTheConnection() throws Exception {
		// 64 × 1024 + 1 = 65537 is one past the accepted size. No body follows, so the client must
		// drop the connection on the header alone and deliver nothing.
		peer.getOutputStream().write(frame(134243201, 64 * 1024 + 1));
		peer.getOutputStream().flush();
		waitFor(() -> !client.isConnected());

		assertFalse(client.isConnected());
		assertTrue(commands.isEmpty());
	}

	@Test
	public void anEmptyMessageGoesOutAsAHeaderOnlyFrame() throws Exception {
		// the Common server's heartbeat
		assertTrue(client.enqueue(25474, 0, null, false));
		byte[] head = new byte[12];
		new DataInputStream(peer.getInputStream()).readFully(head);

		assertEquals(25474, SocketClient.readIntLE(head, 0));
		assertEquals(0, SocketClient.readIntLE(head, 4));
		assertEquals(0, SocketClient.readIntLE(head, 8));
	}
}
