package com.og.unite.zensalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.hall.HallServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OGZensaLiaDialogTest {
	private HallServer hall;

	@After
	public void tearDown() {
		// The three URLs are static, so they are cleared to keep them out of other tests.
		hall.stop();
		OGZensaLiaDialog.BASE_URL = OGZensaLiaDialog.GAMES_URL = OGZensaLiaDialog.NOTICE_URL = null;
	}

	@Test
	public void hallShowsTheServersGamesAndFetchesTheirIcons() throws Exception {
		hall = HallServer.start(18082); // the pro config's zensaliaUrl

		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// One-element arrays let the lambdas store their answer. null means no callback yet.
		final Boolean[] loaded = new Boolean[1];
		final Boolean[] switchedOn = new Boolean[1];
		OGZensaLiaDialog dialog = OGZensaLiaDialog.getInstance(activity);
		// the game's start asks the plugin switch first: only then does the hall panel offer the plugin
		dialog.checkPluginStateById("", isOn -> switchedOn[0] = isOn);
		long switchDeadline = System.currentTimeMillis() + 10000;
		while (switchedOn[0] == null && System.currentTimeMillis() < switchDeadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(Boolean.TRUE, switchedOn[0]);
		dialog.showContent("", isLoaded -> loaded[0] = isLoaded);
		File icon = new File(OGZensaLiaDialog.DOWN_PATH + "com.example.hall.ddz.png");
		long deadline = System.currentTimeMillis() + 10000;
		// Waits up to 10 s for all three: the load callback, the icon file and the notice data.
		while ((loaded[0] == null || !icon.exists() || dialog.msgData == null) && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// One more idle runs work posted after the last check.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(Boolean.TRUE, loaded[0]);
		assertTrue(dialog.isShowing());
		assertEquals("file:///android_asset/hall_index.html", shadowOf(dialog.mWebView).getLastLoadedUrl());
		JSONObject app = new JSONObject(new OGZensaLiaDialog.JSInterface(dialog).getAppJson(0));
		assertEquals("斗地主", app.getString("game_name"));
		assertEquals("com.example.hall.ddz", app.getString("game_package"));
		assertTrue(icon.length() > 0);
		// The notice data must hold two messages.
		assertEquals(2, dialog.msgData.getData().getMsgs().size());
		dialog.dismiss();
	}
}
