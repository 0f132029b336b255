/*
 * Drives purchases through the mm.purchasesdk Purchase SDK and reports each outcome to
 * OGSdkChargeControl's handler. setmActivity stores the activity that init hands to Purchase
 * together with the appid and appkey. orderDetails keeps the order's statement and posts YDMM_BUY
 * to the base handler, and handleMessage passes it on to onclickBuy and purchase.order.
 * onBillingFinish turns the SDK result code into message 1004 with resultcode 0 or 3. A lazily
 * created shared instance is available through getInstance.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.ThranSdkBase;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdmmUniteThird extends ThranSdkBase implements OnPurchaseListener {
	/**
	 * Written by onInitFinish and read only when onclickBuy logs.
	 */
	private int initCode = 0;
	/**
	 * Static and shared, so the most recent init decides which app info later orders use.
	 */
	public static Purchase purchase;
	private Activity myActivity;
	/**
	 * This is the statement that onBillingFinish sends back as orderid, and each orderDetails call
	 * overwrites it.
	 */
	private String mStatement = "";
	public static final int YDMM_BUY = 30000;// 点击购买
	/**
	 * Created on the first getInstance call. Later calls return the same object.
	 */
	private static YdmmUniteThird mYdmm;

	public static YdmmUniteThird getInstance() {
		if (mYdmm == null) {
			mYdmm = new YdmmUniteThird();
		}
		return mYdmm;
	}

	/**
	 * Posts message 1004 with the given resultcode to the charge control handler tied to
	 * myActivity.
	 */
	private void showCodeMsg(int code) {
		Message message = new Message();
		message.what = 1004;
		message.getData().putInt("resultcode", code);
		OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(message);
	}

	/**
	 * 初始化调用
	 */
	@Override
	public void init(String paramString) {
		super.init(paramString);
		OGSdkPub.writeFileLog(1, "YdmmUniteThird..init...Json =" + paramString);
		try {
			JSONObject jsonParam = new JSONObject(paramString);
			purchase = Purchase.getInstance();
			// A missing appid or appkey throws JSONException before setAppInfo, so Purchase is
			// fetched but not configured, and the error is only logged.
			String appid = jsonParam.getString("appid");
			String appkey = jsonParam.getString("appkey");
			purchase.setAppInfo(appid, appkey);
			OGSdkPub.logWithClass(2, "sdklog", YdmmUniteThird.class, "YdmmUniteThird..init...appid =" + appid);
			try {
				// myActivity comes from setmActivity. Any exception from the SDK is printed and
				// not reported further.
				purchase.init(myActivity, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.logWithClass(2, "sdklog", YdmmUniteThird.class, "YdmmUniteThird..init...JSONException =" + e.getMessage());
		}
	}

	/**
	 * 计费点击购买
	 */
	@Override
	public void orderDetails(String paramString) {
		super.orderDetails(paramString);
		OGSdkPub.logWithClass(2, "sdklog", YdmmUniteThird.class, "[YdmmUniteThird]" +
				"[orderDetails] ==order== " + paramString);
		try {
			JSONObject jsonParam = new JSONObject(paramString);
			// Stored before count and payCode, so a failure on those still replaces the previous
			// statement.
			mStatement = jsonParam.getString("statement");
			int count = jsonParam.getInt("count");
			String payCode = jsonParam.getString("payCode");
			if (mStatement != null) {
				Message msg = new Message();
				msg.what = YDMM_BUY;
				msg.getData().putInt("count", count);
				msg.getData().putString("mPayCode", payCode);
				msg.getData().putString("mStatement", mStatement);
				// YDMM_BUY reaches handleMessage with a copy of the values in the bundle, and the
				// purchase runs there rather than inside this call.
				super.mhandler.sendMessage(msg);
				OGSdkPub.writeFileLog(1, "YdmmUniteThird.1.mStatement =null =" + (
						mStatement == null) + "//count == " + count + "//mPayCode = " + payCode);
			} else {
				OGSdkPub.writeFileLog(1, "YdmmUniteThird.2.mStatement =null =" + (
						mStatement == null));
			}
		} catch (JSONException e) {
			// Malformed order JSON yields resultcode 3 right away, and no SDK order is placed.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(message);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "YdmmUniteThird..init...JSONException =" + e
					.getMessage());
		}
	}

	/**
	 * 处理消息
	 */
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "YdmmUniteThird...msg.what == " + msg.what);
		switch (msg.what) {
		case YDMM_BUY: {
			// 点击购买
			int count = msg.getData().getInt("count");
			// Passes the bundle's statement, which is the value captured when the message was
			// posted, not the current field.
			onclickBuy(msg.getData().getString("mPayCode"), count, msg.getData().getString("mStatement"));
			OGSdkPub.writeFileLog(1, "YdmmUniteThird initializeApp");
			break;
		}
		}
	}

	/**
	 * 获取activity
	 */
	@Override
	public void setmActivity(Activity paramActivity) {
		super.setmActivity(paramActivity);
		// The activity must be set before init and before any order, because each SDK call and
		// result message uses it.
		this.myActivity = paramActivity;
		OGSdkPub.writeFileLog(1, "YdmmUniteThird setmActivity...");
	}

	public void onQueryFinish(int arg0, HashMap arg1) {
		OGSdkPub.writeFileLog(1, "YdmmUniteThird onQueryFinish license finish, " +
				"status code = " + arg0);
		String result = "查询成功,该商品已购买";
		// Code 101 alone keeps the purchased text and appends any non-blank LeftDay, OrderId or
		// Paycode. Every other code uses the SDK reason. The outcome is logged, not sent anywhere.
		if (arg0 != 101) {
			result = "查询结果：" + Purchase.getReason(arg0);
		} else {
			String leftday = (String) arg1.get("LeftDay");
			if (leftday != null && leftday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftday;
			}

			String OrderId = (String) arg1.get("OrderId");
			if (OrderId != null && OrderId.trim().length() != 0) {
				result = result + ",OrderID ： " + OrderId;
			}
			String Paycode = (String) arg1.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0) {
				result = result + ",Paycode:" + Paycode;
			}
		}
		OGSdkPub.writeFileLog(1, "YdmmUniteThird onQueryFinish license finish," +
				" status result = " + result);
	}

	public void onUnsubscribeFinish(int arg0) {
	}

	/**
	 * Codes 102, 104 and 1001 are taken as success. Example: 1001 with arg1 holding TradeID "T9"
	 * and Paycode "P" logs "订购结果：订购成功,Paycode:P,tradeID:T9" and posts resultcode 0 with mStatement
	 * as orderid. Any other code posts resultcode 3. A success code with null arg1 posts nothing.
	 */
	public void onBillingFinish(int arg0, HashMap arg1) {
		String result = "订购结果：订购成功";
		// codes 102, 104 and 1001 are treated as a successful order
		if (arg0 != 102 && arg0 != 104 && arg0 != 1001) {
			result = "订购结果：" + Purchase.getReason(arg0);
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3); // 失败
			OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(msg);
			OGSdkPub.writeFileLog(1, "YdmmUniteThird onBillingFinish" +
					" ORDER_no-ok result == " + result);
		} else if (arg1 != null) {
			String leftday = (String) arg1.get("LeftDay");
			// Null or whitespace-only values are left out of the logged summary.
			if (leftday != null && leftday.trim().length() != 0) {
				result = result + ",剩余时间 ： " + leftday;
			}
			String OrderId = (String) arg1.get("OrderId");
			if (OrderId != null && OrderId.trim().length() != 0) {
				result = result + ",OrderID ： " + OrderId;
			}
			String Paycode = (String) arg1.get("Paycode");
			if (Paycode != null && Paycode.trim().length() != 0) {
				result = result + ",Paycode:" + Paycode;
			}
			String TradeID = (String) arg1.get("TradeID");
			if (TradeID != null && TradeID.trim().length() != 0) {
				result = result + ",tradeID:" + TradeID;
			}
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 0); // 成功
			msg.getData().putString("orderid", mStatement); // 订单id
			OGSdkChargeControl.getInstance(myActivity).handler.sendMessage(msg);
			OGSdkPub.writeFileLog(1, "YdmmUniteThird onBillingFinish ORDER_OK" +
					" result == " + result + "//result == " + result);
		}
	}

	public void onAfterApply() {
	}

	public void onAfterDownload() {
	}

	public void onBeforeApply() {
	}

	public void onBeforeDownload() {
	}

	public void onInitFinish(int code) {
		initCode = code;
		OGSdkPub.writeFileLog(1, "YdmmUniteThird onInitFinish code == " + code);
		// The SDK reason is looked up only for code 100, and it is only logged, with no toast.
		if (code == 100) {
			String result = Purchase.getReason(code);
			OGSdkPub.writeFileLog(1, "YdmmUniteThird onInitFinish code == " + code +
					"//result == " + result);
		}
	}

	public void onclickBuy(String payCode, int count, String statement) {
		try {
			OGSdkPub.writeFileLog(1, "YdmmUniteThird onclickBuy " +
					"payCode == " + payCode + "// count == " + count + "//initCode ==" + initCode
					+ "//statement == " + statement);
			// Results come back to this object's onBillingFinish. An exception from order is
			// printed, and no message is posted for it.
			purchase.order(myActivity, payCode, count, statement, true, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
