package com.og.unite.zensalia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import zensaLia.DownloadInfo;
import zensaLia.DownloadListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGDownloadServiceTest {
	/**
	 * 96 KiB = 98304 bytes, which the server sends as 48 chunks of 2048.
	 */
	private final byte[] apk = new byte[96 * 1024];
	/**
	 * Written by the server thread and read by the test thread, so both sides lock on it.
	 */
	private final List<String> ranges = new ArrayList<String>();
	private HttpServer server;
	private String base;
	private OGDownloadService service;
	private String savePath;
	private final CountDownLatch finished = new CountDownLatch(1);
	private final CountDownLatch failed = new CountDownLatch(1);

	@Before
	public void setUp() throws Exception {
		// The fixed seed 7 gives the same file content on every run.
		new Random(7).nextBytes(apk);
		// Port 0 lets the system pick a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// serves the file slowly, from the asked range on
		server.createContext("/game.apk", ex -> {
			String range = ex.getRequestHeaders().getFirst("Range");
			synchronized (ranges) {
				// A request without a Range header is recorded as "null".
				ranges.add(String.valueOf(range));
			}
			// Keeps only the digits of an open-ended range: "bytes=8192-" gives 8192.
			int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
			// Sends the remaining length, 98304 - 8192 = 90112 for that range, with 206 for a
			// range and 200 for the whole file.
			ex.sendResponseHeaders(range == null ? 200 : 206, apk.length - from);
			try (OutputStream out = ex.getResponseBody()) {
				for (int i = from; i < apk.length; i += 2048) {
					out.write(apk, i, Math.min(2048, apk.length - i));
					out.flush();
					// At 25 ms per chunk the whole file takes about 1.2 s, so the test has time to
					// stop mid-way.
					Thread.sleep(25);
				}
			} catch (Exception e) {
				// the client stopped reading
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		savePath = RuntimeEnvironment.getApplication().getFilesDir() + "/";
		service = Robolectric.buildService(OGDownloadService.class).create().get();
		service.setListener(new DownloadListener() {
			public void onError(DownloadInfo info, String msg) {
				failed.countDown();
			}

			public void onFinish(DownloadInfo info) {
				finished.countDown();
			}

			public void onProgress(DownloadInfo info) {
			}
		});
	}

	@After
	public void tearDown() {
		// Ends the service before its server goes away.
		service.onDestroy();
		server.stop(0);
	}

	private void send(int operation, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OGDownloadService.class);
		intent.putExtra("Operation", operation);
		intent.putExtra("AppTag", "com.example.game");
		intent.putExtra("SavePath", savePath);
		intent.putExtra("SaveName", "game.apk");
		intent.putExtra("FileUrl", url);
		// Delivered directly with start id 1. The tests use operation 0 to start, 1 to stop and 2
		// to resume.
		service.onStartCommand(intent, 0, 1);
	}

	@Test
	public void pausedDownloadResumesFromItsTaskFileToTheWholeFile() throws Exception {
		File tmp = new File(savePath + "game.apk.tmp");
		send(0, base + "/game.apk");
		long deadline = System.currentTimeMillis() + 10000;
		// Waits for at least 8 KiB, four chunks, before stopping.
		while (tmp.length() < 8 * 1024 && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		send(1, null);	// stop
		assertFalse(service.hasTask("com.example.game"));
		// Lets any write in flight settle, so kept is the final size of the tmp file.
		Thread.sleep(1500);
		long kept = tmp.length();
		assertTrue(kept > 0 && kept < apk.length);
		assertTrue(new File(savePath + "game.apk.tsk").exists());

		send(2, null);	// resume from game.apk.tsk
		assertTrue(finished.await(20, TimeUnit.SECONDS));
		assertArrayEquals(apk, Files.readAllBytes(new File(savePath + "game.apk").toPath()));
		assertFalse(tmp.exists());
		assertFalse(new File(savePath + "game.apk.tsk").exists());
		synchronized (ranges) {
			// The first request has no Range header. The resumed one asks from exactly the kept
			// length.
			assertEquals("null", ranges.get(0));
			assertTrue(ranges.contains("bytes=" + kept + "-"));
		}
	}

	@Test
	public void missingFileEndsTheTaskWithAnError() throws Exception {
		send(0, base + "/absent.apk");
		assertTrue(failed.await(20, TimeUnit.SECONDS));
		long deadline = System.currentTimeMillis() + 2000;
		// Polls up to 2 s after onError for the task to go.
		while (service.hasTask("com.example.game") && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);	// the service drops the task after telling its listener
		}
		assertFalse(service.hasTask("com.example.game"));
		assertFalse(new File(savePath + "game.apk").exists());
	}
}
