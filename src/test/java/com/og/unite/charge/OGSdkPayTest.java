/*
 * Drives the SDK's payment paths, its shop list and its pay record query under Robolectric. Each
 * test starts a call and then pumps the main looper until a callback lands in a Result. Some tests
 * enter through the public pay center and its chooser dialog. Others first seed the
 * OGSdkChargeControl singleton with setParameters and then hand a third-party handler a message
 * directly, so that the handler's answer reaches the same Result. Outcomes are checked by the code
 * passed back and by fields of the returned JSON.
 */
package com.og.unite.charge;

import dravovan.SmsOrderHandler;
import dravovan.OGSdkConstant;
import com.og.unite.charge.third.SKYEPSThird;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.og.unite.SdkTestBase;
import com.og.unite.PayDetailList.OGSdkPayDetailList;
import com.og.unite.PayDetailList.OGSdkPayDetailListCenter;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.charge.third.AliPayThird;
import com.og.unite.shop.OGSDKShopCenter;
import com.og.unite.shop.OGSdkIShopCenter;
import com.og.unite.shop.bean.OGSDKShopData;
import com.tencent.mm.sdk.modelbase.BaseResp;

import dravovan.ThirdPartyFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Pay, shop list and pay records through the SDK's own classes against the stand-in web server. */
@RunWith(RobolectricTestRunner.class)
public class OGSdkPayTest extends SdkTestBase {

	/** What a pay, shop or records callback handed back. */
	static class Result implements OGSdkIPayCenter, OGSdkIShopCenter, OGSdkPayDetailList {
		/**
		 * Each callback sets this last, and await polls it. It is volatile because callbacks may
		 * run on threads other than the test's.
		 */
		volatile boolean done;
		/**
		 * This stays -1 until a pay or shop callback stores a code. A record callback never
		 * changes it.
		 */
		volatile int code = -1;
		volatile String json;

		/**
		 * The code and json are written before done, so a reader that sees done also sees both
		 * values.
		 */
		public void onPayResult(int code, String json) {
			this.code = code;
			this.json = json;
			done = true;
		}

		/**
		 * Only the status is kept here. The tests read the parsed products back through
		 * OGSDKShopData.getInstance().
		 */
		public void onGetShopListResult(OGSDKShopData data) {
			code = data.status;
			done = true;
		}

		/**
		 * This receives the pay record reply. Only json is set, so code stays -1.
		 */
		public void onIdentifyResult(String json) {
			this.json = json;
			done = true;
		}

		/**
		 * Polls for at most 20 s. Each pass runs the tasks queued on Robolectric's paused main
		 * looper, which would not run them by itself, then sleeps 20 ms to let background threads
		 * progress. If no callback arrives in time, the test fails with "no answer".
		 */
		void await() throws Exception {
			long end = System.currentTimeMillis() + 20000;
			while (!done && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue("no answer", done);
		}
	}

	@Test
	public void payThroughAlipayEndsUnpaidAndTheRecordShowsIt() throws Exception {
		Result pay = new Result();
		OGSdkPayCenter.getInstance().pay(activity, 1, "og100001", "gold30", "", "", pay);
		pay.await();
		// the Alipay stand-in has no client: 26, and nothing is paid
		assertEquals(26, pay.code);
		assertEquals("og100001", new JSONObject(pay.json).getString("username"));

		Result records = new Result();
		// Records are queried for the same user after the pay ends. The one order just left unpaid
		// is expected as the only entry, with status 0.
		OGSdkPayDetailListCenter.getInstance().getPayDetailList(0, "", records, "og100001");
		records.await();
		JSONArray data = new JSONObject(records.json).getJSONArray("data");
		assertEquals(1, data.length());
		assertEquals("gold30", data.getJSONObject(0).getString("productId"));
		assertEquals(0, data.getJSONObject(0).getInt("status"));
	}

	@Test
	public void chooserOffersTheProductsChannelsAndSmsBillingRefuses() throws Exception {
		Result pay = new Result();
		OGSdkPayCenter.getInstance().pay(activity, 129, "og100001", "gold6", "", "", pay);
		long end = System.currentTimeMillis() + 5000;
		// This loop only idles the looper and never sleeps, for up to 5 s, until the chooser
		// dialog exists. If none appears, the next line throws on the null dialog.
		while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// The chooser marks each channel's view with a tag. For this product the alipay entry is
		// shown and the icbc entry is hidden.
		assertEquals(View.VISIBLE, chooser.findViewWithTag("alipay").getVisibility());
		assertEquals(View.GONE, chooser.findViewWithTag("icbc").getVisibility());
		// Choosing the SMS entry ends the pay with code 3.
		chooser.findViewWithTag("sendsms").performClick();
		pay.await();
		assertEquals(3, pay.code);
	}

	@Test
	public void aPaidWechatAnswerReachesTheCallersSuccess() throws Exception {
		// The statement is cleared so that the loop below notices when the pay flow stores a new
		// order statement.
		com.og.unite.charge.third.WXPayEntryActivityAbstract.statement = "";
		Result pay = new Result();
		OGSdkPayCenter.getInstance().pay(activity, 1 << 19, "og100001", "gold10wx", "", "", pay);
		long end = System.currentTimeMillis() + 20000;
		while (com.og.unite.charge.third.WXPayEntryActivityAbstract.statement.length() == 0
				&& System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		String statement = com.og.unite.charge.third.WXPayEntryActivityAbstract.statement;
		// This builds a reply of type 5 with errCode 0 and hands it to the entry activity's
		// onResp, as the app's answer would be.
		BaseResp paid = new BaseResp() {
			public int getType() {
				return 5;
			}
		};
		paid.errCode = 0;
		new com.elteria.main.wxapi.WXPayEntryActivity().onResp(paid);
		pay.await();
		assertEquals(0, pay.code);
		// The paid answer carries the statement captured above back to the caller under
		// thranorder.
		assertEquals(statement, new JSONObject(pay.json).getString("thranorder"));
	}

	@Test
	public void shopListIsParsedFromTheStandIn() throws Exception {
		Result shop = new Result();
		OGSDKShopCenter.getInstance().getShopList(activity, "og100001", "isMashangNewVersion", shop);
		shop.await();
		// A parsed list reports status 1.
		assertEquals(1, shop.code);
		// no WeChat app: WeixinThird drops WEIXIN from the pay modules sent, and the WeChat product is not listed
		assertEquals(2, OGSDKShopData.getInstance().getShopList("金币").size());
	}

	@Test
	public void alipaySuccessWithoutAValidSignIsRefused() throws Exception {
		Result pay = new Result();
		// Puts the user, the product and the callback on the charge control singleton without
		// calling pay, so the Alipay handler below has an order to answer.
		OGSdkChargeControl.getInstance(activity).setParameters("og100001", "gold30", "", "",
				OGSdkPayCenter.getInstance(), pay);
		AliPayThird alipay = (AliPayThird) ThirdPartyFactory.getThirdInstance(activity, "alipay");
		alipay.setmActivity(activity);
		Message result = Message.obtain();
		result.what = 1;
		// The status says success, but the sign is the text "forged". The handler refuses it and
		// answers code 3.
		result.obj = "resultStatus={9000};memo={};result={out_trade_no=\"1\"&success=\"true\"&sign_type=\"RSA\"&sign=\"forged\"}";
		AliPayThird.getHandler(alipay).sendMessage(result);
		pay.await();
		assertEquals(3, pay.code);
	}

	@Test
	public void aSkyPayFailureWithAnErrorCodeIsReportedOnceAsJsonTheGameReads() throws Exception {
		Result pay = new Result();
		OGSdkChargeControl.getInstance(activity).setParameters("og100001", "gold6", "", "",
				OGSdkPayCenter.getInstance(), pay);
		// no server reply has set the client's extra data yet
		OGSdkChargeControl.getInstance(activity).setClientExData("");
		SKYEPSThird sky = (SKYEPSThird) ThirdPartyFactory.getThirdInstance(activity, "skyeps");
		sky.setmActivity(activity);
		// Calls handleMessage directly on the test thread with what 1000 and a query-string result
		// that carries an error_code.
		sky.handleMessage(Message.obtain(null, 1000, "msg_code=100&pay_status=101&pay_price=600&error_code=2"));
		pay.await();
		assertEquals(3, pay.code);
		assertEquals("og100001", new JSONObject(pay.json).getString("username"));
	}

	@Test
	public void aRefusedSmsOrderIsAnsweredAsAFailure() throws Exception {
		Result pay = new Result();
		OGSdkChargeControl.getInstance(activity).setParameters("og100001", "gold6", "", "",
				OGSdkPayCenter.getInstance(), pay);
		// the stand-in's SMS order answers a result other than 0
		new SmsOrderHandler(activity).submitOrder(OGSdkConstant.sendUrl, "standin-statement");
		pay.await();
		assertEquals(3, pay.code);
	}

	@Test
	public void aWechatSettingWithoutAnAppIdTakesWechatOffThePayTypes() throws Exception {
		String keys = OGSdkConstant.sdkPackageKeys;
		OGSdkConstant.sdkPackageKeys = "ALI|WEIXIN|UNI";
		try {
			// An init JSON with no app id removes WEIXIN from the pipe-separated key list and
			// leaves the other keys in order.
			new com.og.unite.charge.third.WeixinThird().init("{}");
			assertEquals("ALI|UNI", OGSdkConstant.sdkPackageKeys);
		} finally {
			// Restores the static key list so later tests see the original value.
			OGSdkConstant.sdkPackageKeys = keys;
		}
	}

	@Test
	public void aRoomsQuickChargeBeforeAnyShopListFindsNoProduct() throws Exception {
		// no shop list has been loaded yet
		OGSDKShopData.shopData = null;
		// With shopData null, both quick-room lookups still return an object, whose product id is
		// empty.
		assertEquals("", OGSDKShopData.getInstance().getQuickRoomGoods(1, "1").getProductId());
		assertEquals("", OGSDKShopData.getInstance().getQuickRoomGoodsBtn(1, "1").getProductId());
	}
}
