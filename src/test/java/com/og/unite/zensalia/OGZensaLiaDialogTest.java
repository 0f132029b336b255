package com.og.unite.zensalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGZensaLiaDialogTest {
	private HttpServer server;
	private final List<String> forms = new ArrayList<String>();

	@After
	public void tearDown() {
		server.stop(0);
		OGZensaLiaDialog.BASE_URL = OGZensaLiaDialog.GAMES_URL = OGZensaLiaDialog.NOTICE_URL = null;
	}

	/** answers gzip, as the hall server does when asked for it */
	private void answer(HttpExchange ex, String body) throws java.io.IOException {
		synchronized (forms) {
			forms.add(new String(ex.getRequestBody().readAllBytes(), "UTF-8"));
		}
		ex.getResponseHeaders().add("Content-Encoding", "gzip");
		ex.sendResponseHeaders(200, 0);
		try (OutputStream out = new GZIPOutputStream(ex.getResponseBody())) {
			out.write(body.getBytes("UTF-8"));
		}
	}

	@Test
	public void hallShowsTheServersGamesAndFetchesTheirIcons() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/hall/";
		server.createContext("/hall/content", ex -> answer(ex, "{\"code\":0,\"data\":{\"games\":[{\"game_name\":\"斗地主\","
				+ "\"game_package\":\"com.example.ddz\",\"game_version\":\"1.0\",\"game_range\":\"100-200\","
				+ "\"game_url\":\"" + base + "ddz.apk\",\"game_ico\":\"" + base + "ddz_icon.png\"}]}}"));
		server.createContext("/hall/note", ex -> answer(ex, "{\"code\":0,\"data\":{\"msgs\":[{\"idx\":1,\"msg\":\"新游戏上线\"}]}}"));
		server.createContext("/hall/ddz_icon.png", ex -> {
			ex.sendResponseHeaders(200, 4);
			ex.getResponseBody().write(new byte[] { 1, 2, 3, 4 });
			ex.close();
		});
		server.start();
		OGZensaLiaDialog.BASE_URL = base;
		OGZensaLiaDialog.GAMES_URL = base + "content";
		OGZensaLiaDialog.NOTICE_URL = base + "note";

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Boolean[] loaded = new Boolean[1];
		OGZensaLiaDialog dialog = OGZensaLiaDialog.getInstance(activity);
		dialog.showContent("7", isLoaded -> loaded[0] = isLoaded);
		File icon = new File(OGZensaLiaDialog.DOWN_PATH + "ddz_icon.png");
		long deadline = System.currentTimeMillis() + 10000;
		while ((loaded[0] == null || !icon.exists() || dialog.msgData == null) && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Boolean.TRUE, loaded[0]);
		assertTrue(dialog.isShowing());
		assertEquals("file:///android_asset/hall_index.html", shadowOf(dialog.mWebView).getLastLoadedUrl());
		JSONObject app = new JSONObject(new OGZensaLiaDialog.JSInterface(dialog).getAppJson(0));
		assertEquals("斗地主", app.getString("game_name"));
		assertEquals("com.example.ddz", app.getString("game_package"));
		assertTrue(icon.exists());
		assertEquals("新游戏上线", ((MsgInfo) dialog.msgData.getData().getMsgs().get(0)).msg);
		synchronized (forms) {
			assertTrue(forms.get(0), forms.get(0).contains("game_id=7"));
			assertTrue(forms.get(0), forms.get(0).contains("game_package=" + activity.getPackageName()));
		}
		dialog.dismiss();
	}
}
