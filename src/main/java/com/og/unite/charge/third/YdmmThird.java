/*
 * Connects the platform's charge flow to the mm.purchasesdk Purchase SDK. setmActivity stores the
 * activity, and init passes it to the shared Purchase along with the appid and appkey, so
 * setmActivity should run first. orderDetails parses an order, keeps its statement and posts
 * message 30000 to the base handler. handleMessage then calls clickBuy, which calls
 * purchase.order. The SDK answers through the listener callbacks, and onBillingFinish reports to
 * OGSdkChargeControl's handler as message 1004 with a resultcode.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;
import android.widget.Toast;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.ThranSdkBase;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

import org.json.JSONException;
import org.json.JSONObject;

public class YdmmThird extends ThranSdkBase implements OnPurchaseListener {
	/**
	 * Holds the last code given to onInitFinish; only the clickBuy log line reads it.
	 */
	private int initCode = 0;
	/**
	 * Static, so every instance shares the Purchase configured by the latest init.
	 */
	public static Purchase purchase;
	private Activity activity;
	/**
	 * onBillingFinish reports this field as the order id, so it holds whichever statement the
	 * latest orderDetails call stored.
	 */
	private String statement = "";

	/**
	 * 初始化调用
	 */
	@Override
	public void init(String paramString) {
		super.init(paramString);
		OGSdkPub.writeFileLog(1, "YdmmThird..init...Json =" + paramString);
		try {
			JSONObject jsonParam = new JSONObject(paramString);
			purchase = Purchase.getInstance();
			// If appid or appkey is absent, getString throws JSONException, which skips setAppInfo
			// and init and is only logged.
			String appid = jsonParam.getString("appid");
			String appkey = jsonParam.getString("appkey");
			purchase.setAppInfo(appid, appkey);

			OGSdkPub.writeFileLog(1, "YdmmThird..init...appid =" + appid);
			try {
				// Exceptions here are printed and swallowed, so the caller never learns that init
				// failed.
				purchase.init(activity, this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "YdmmThird..init...JSONException =" + e.getMessage());
		}
	}

	/**
	 * 计费点击购买
	 */
	@Override
	public void orderDetails(String paramString) {
		super.orderDetails(paramString);
		OGSdkPub.writeFileLog(1, "[YdmmThird][orderDetails] ==order== " + paramString);
		try {
			JSONObject jsonParam = new JSONObject(paramString);
			// The field is set before count and payCode are parsed, so it keeps the new statement
			// even if a later field fails.
			statement = jsonParam.getString("statement");
			int count = jsonParam.getInt("count");
			String payCode = jsonParam.getString("payCode");
			String orderStatement = statement;
			if (orderStatement != null) {
				Message msg = new Message();
				msg.what = 30000;
				msg.getData().putInt("count", count);
				msg.getData().putString("mPayCode", payCode);
				msg.getData().putString("mStatement", orderStatement);
				// The purchase is deferred through the base handler, carrying count, payCode and
				// statement in the message bundle.
				super.mhandler.sendMessage(msg);
				OGSdkPub.writeFileLog(1, "YdmmThird.1.mStatement =null =" + (orderStatement == null) + "//count == " + count + "//mPayCode = " + payCode);
			} else {
				OGSdkPub.writeFileLog(1, "YdmmThird.2.mStatement =null =" + (orderStatement == null));
			}
		} catch (JSONException e) {
			// A missing or mistyped field reports failure at once as message 1004 with resultcode
			// 3, without calling the SDK.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(message);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "YdmmThird..init...JSONException =" + e.getMessage());
		}
	}

	/**
	 * 处理消息
	 */
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "YdmmThird...msg.what == " + msg.what);
		switch (msg.what) {
		case 30000: {
			//点击购买
			int count = msg.getData().getInt("count");
			clickBuy(msg.getData().getString("mPayCode"), count, msg.getData().getString("mStatement"));
			OGSdkPub.writeFileLog(1, "YdmmThird initializeApp");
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
		// init, clickBuy and every result message use this activity.
		this.activity = paramActivity;
		OGSdkPub.writeFileLog(1, "YdmmThird setmActivity...");
	}

	public void onQueryFinish(int arg0, HashMap arg1) {
		OGSdkPub.writeFileLog(1, "YdmmThird onQueryFinish license finish, status code = " + arg0);
		String result = "查询成功,该商品已购买";
		// Only code 101 keeps the purchased text, with any non-blank LeftDay, OrderId and Paycode
		// appended. Other codes get the SDK reason. The result is only logged.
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
		OGSdkPub.writeFileLog(1, "YdmmThird onQueryFinish license finish, status result = " + result);
	}

	public void onUnsubscribeFinish(int arg0) {
	}

	/**
	 * Example: with arg0 104 and arg1 holding OrderId "A1" plus a blank LeftDay,
	 * "订购结果：订购成功,OrderID ： A1" is logged and resultcode 0 is posted with the stored statement. A
	 * success code with a null arg1 matches neither branch, so no message is posted.
	 */
	public void onBillingFinish(int arg0, HashMap arg1) {
		String result = "订购结果：订购成功";
		// codes 102 and 104 are treated as a successful order
		if (arg0 != 102 && arg0 != 104) {
			result = "订购结果：" + Purchase.getReason(arg0);
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3); // 失败
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			OGSdkPub.writeFileLog(1, "YdmmThird onBillingFinish ORDER_no-ok result == " + result);
		} else if (arg1 != null) {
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
			String TradeID = (String) arg1.get("TradeID");
			if (TradeID != null && TradeID.trim().length() != 0) {
				result = result + ",tradeID:" + TradeID;
			}
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 0); // 成功
			msg.getData().putString("orderid", statement); //订单id
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
			OGSdkPub.writeFileLog(1, "YdmmThird onBillingFinish ORDER_OK result == " + result + "//result == " + result);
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
		OGSdkPub.writeFileLog(1, "YdmmThird onInitFinish code == " + code);
		// Only code 100 shows the SDK reason as a short toast.
		if (code == 100) {
			String result = Purchase.getReason(code);
			Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
			OGSdkPub.writeFileLog(1, "YdmmThird onInitFinish code == " + code + "//result == " + result);
		}
	}

	public void clickBuy(String payCode, int count, String statement) {
		try {
			OGSdkPub.writeFileLog(1, "YdmmThird onclickBuy payCode == " + payCode + "// count == " + count + "//initCode ==" + initCode + "//statement == "
					+ statement);
			// This object is the listener, so the outcome arrives in onBillingFinish. An exception
			// thrown here is only printed.
			purchase.order(activity, payCode, count, statement, true, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
