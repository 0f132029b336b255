package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elteria.thran.OGWorld;
import com.elteria.thran.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.gameserver.PlayerStore;
import standin.gameweb.GameWebServer;
import standin.web.PayEndpoints;
import standin.web.SdkWebServer;

/** The bag's buy and the recharge centre's pay records: through their own requests to the stand-in game web server. */
@RunWith(RobolectricTestRunner.class)
// the game's base 480x320 screen, where its panels keep their own sizes
@org.robolectric.annotation.Config(qualifiers = "w480dp-h320dp")
public class BagBuyTest {
	private PlayerStore store;
	private GameWebServer web;
	private OGWorld world;
	private BagView bag;

	@Before
	public void setUp() throws Exception {
		store = new PlayerStore(null);
		web = new GameWebServer("127.0.0.1", new File("stubs/standin/gameweb/gameweb.txt"), store);
		// Port 0 takes a free port, which is read back with port().
		web.start(0);
		world = Robolectric.buildActivity(OGWorld.class).setup().get();
		String base = "http://127.0.0.1:" + web.port() + "/";
		ServerConfig.itemListUrl = base + "item_list?";
		ServerConfig.buyItemUrl = base + "buy_item?";
		GameData.setUsername("u1");
		// The player exists in the store before the bag's first request.
		store.getOrCreate("u1");
		// the bag opens on its goods tab, filled from the item list
		GameData.mode = 3;
		ClientConnection.getInstance().register();
		bag = ClientConnection.getInstance().getBagView();
		// The wait lasts until the goods tab holds all five goods that goods() looks up.
		runUntil(() -> bag.tabs[3] != null && bag.tabs[3].items.size() == 5);
	}

	@After
	public void tearDown() {
		// the module is a singleton: its bag view would outlive this test's activity
		ClientConnection.getInstance().destroy();
		// The web server is stopped only after the bag is destroyed.
		web.stop();
	}

	private void runUntil(BooleanSupplier done) throws InterruptedException {
		// This waits at most 400 rounds: 20 s of looper clock and about 4 s of real time. The
		// assert after the loop turns a timeout into a failure.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	private static boolean shows(View view, String text) {
		// Containment, not equality, so the text can be part of a longer message.
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (shows(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private ItemInfo goods(String name) {
		for (Object o : bag.tabs[3].items) {
			if (((ItemInfo) o).getName().equals(name)) {
				return (ItemInfo) o;
			}
		}
		throw new AssertionError(name);
	}

	@Test
	public void affordableItemIsBoughtDebitedAndShownInTheBag() throws Exception {
		store.get("u1").bean = 300;
		// the Common server's balance reply (player info, version 1) is the 金豆 the bag checks the price against
		CodedOutputStream info = CodedOutputStream.newInstance(new ByteArrayOutputStream());
		// An end of 300 matches the 300 金豆 the store holds for u1.
		Envelope.newBuilder().setId(0).setVersion(1).setOptions(Stats.newBuilder().setStart(10000).setEnd(300).build()).build()
				.writeTo(info);
		HallCommonSocketConn.getInstance().onData(134243206, info.toByteArray());
		bag.openItemDialog(goods("禁言卡"), "buy_item");
		runUntil(() -> world.findViewById(R.id.storeBuyButton) != null);
		world.findViewById(R.id.storeBuyButton).performClick();
		runUntil(() -> world.findViewById(R.id.bag_charge_success_panel) != null);
		// 300 minus the price of 200 leaves 100.
		assertEquals(100, store.get("u1").bean);

		// the Common server's goods reply for the player fills the bag's cards tab
		CodedOutputStream reply = CodedOutputStream.newInstance(new ByteArrayOutputStream());
		web.goods("u1").writeTo(reply);
		HallCommonSocketConn.getInstance().onData(134243218, reply.toByteArray());
		// Tab 1 is requested again so it picks up the goods reply just delivered.
		bag.requestItemList(1, false);
		runUntil(() -> bag.tabs[1].items.size() == 1);
		ItemInfo card = (ItemInfo) bag.tabs[1].items.get(0);
		assertEquals("禁言卡", card.getName());
		assertEquals(1, card.getCount());
	}

	@Test
	public void itemBeyondTheBalanceIsRefused() throws Exception {
		ItemInfo noChat = goods("禁言卡");
		store.get("u1").bean = 50;
		// a balance the server does not confirm: the server refuses, nothing is debited or owned
		GameData.setLastSyncTime(300);
		bag.openItemDialog(noChat, "buy_item");
		runUntil(() -> world.findViewById(R.id.storeBuyButton) != null);
		world.findViewById(R.id.storeBuyButton).performClick();
		// The failure text may appear in the activity or in a dialog, so both are searched.
		runUntil(() -> shows(world.getWindow().getDecorView(), "购买失败")
				|| (ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "购买失败")));
		assertNull(world.findViewById(R.id.bag_charge_success_panel));
		assertEquals(50, store.get("u1").bean);
		assertEquals(0, web.ownedCount("u1", "jy01"));

		// the bag's own balance check: quick charge opens instead of the buy panel
		GameData.setLastSyncTime(50);
		// Reset first, so the wait below can only be satisfied by this open.
		QuickChargeDialog.mLeast = 0;
		bag.openItemDialog(noChat, "buy_item");
		runUntil(() -> QuickChargeDialog.mLeast == 200);
		assertEquals(50, QuickChargeDialog.mCurrent);
		assertEquals(2, QuickChargeDialog.mChargeType);
		assertNull(world.findViewById(R.id.storeBuyButton));
	}

	/** The SDK web stand-in's charge for the player u1: opens an order, whose statement it answers. */
	private static String charge(SdkWebServer sdk, String productId) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + sdk.getPort() + "/sdk/charge").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			// The "product" form field carries URL-encoded JSON.
			out.write(("product=" + URLEncoder.encode("{\"productid\":\"" + productId + "\",\"payType\":\"SENDSMS\",\"roleName\":\"u1\"}",
					"UTF-8")).getBytes("UTF-8"));
		}
		// The statement identifies the order; paid() takes it.
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8")).getString("statement");
	}

	@Test
	public void paidOrderIsListedInThePayRecords() throws Exception {
		SdkWebServer sdk = SdkWebServer.start(0);
		try {
			web.payListUrl = "http://127.0.0.1:" + sdk.getPort() + "/sdk/payList";
			ServerConfig.payDetailUrl = "http://127.0.0.1:" + web.port() + "/pay_detail?";
			// two 金豆 orders of the player; billing marks one paid (here, the test)
			charge(sdk, "bean100");
			PayEndpoints.on(sdk).paid(charge(sdk, "bean550"));
			// the recharge centre opens on the SDK's shop list (its channels are not needed here)
			GameData.setPendingMessage("{\"ProductList\":[]}");
			ChargeController.getInstance().register();
			runUntil(() -> world.findViewById(R.id.recordsButton) != null);
			// the page's tabs take one switch per 500 ms (the page opened on the 金币 tab)
			Thread.sleep(600);
			world.findViewById(R.id.jindouButton).performClick();
			world.findViewById(R.id.recordsButton).performClick();
			runUntil(() -> shows(world.getWindow().getDecorView(), "金豆充值记录"));
			// Only the paid 550 order is listed, at 5.0元.
			assertTrue(shows(world.getWindow().getDecorView(), "充值金额:5.0元 充值金豆:550"));
			assertFalse(shows(world.getWindow().getDecorView(), "充值金豆:100"));
		} finally {
			// Static state is reset even on failure, so later tests start clean.
			GameData.clearPendingMessage();
			ChargeController.getInstance().destroy();
			sdk.stop();
		}
	}

	@Test
	public void aGoodsListThatFailsHidesTheLoadingView() throws Exception {
		GameData.cache.clear();
		// nothing listens there
		ServerConfig.itemListUrl = "http://127.0.0.1:1/item_list?";
		// Made visible first, so the wait proves the failed request hid it.
		bag.setLoadingVisibility(View.VISIBLE);
		bag.requestItemList(4, false);
		runUntil(() -> world.findViewById(2131297229).getVisibility() == View.GONE);
	}
}
