/*
 * Connects an SMS paycode billing SDK to the charge controller. init sets the app id and key on
 * the SDK and initialises it with this object as listener. orderDetails queues message 30000 with
 * the pay code; handleMessage passes it to clickBuy, which calls smsOrder. onBillingFinish turns
 * the SDK result code into a 1004 message. The statement from the latest orderDetails is sent as
 * the order id on success. setmActivity must come before init, because smsInit and every report
 * use the stored activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;

import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

import sms.purchasesdk.cartoon.OnSMSPaycodeListener;
import sms.purchasesdk.cartoon.SMSPaycode;

public class CartoonThird extends ThranSdkBase implements
		OnSMSPaycodeListener {
	private Activity activity;

	/**
	 * Overwritten by each orderDetails call and read in onBillingFinish. A second order before the
	 * callback arrives replaces the id reported for the first.
	 */
	private String statement = "";
	/**
	 * orderDetails reads the pay code into a local variable of the same name, so this field stays
	 * empty. It is passed as the third argument to smsOrder.
	 */
	private String payCode = "";
	/**
	 * Static, and assigned only in init.
	 */
	public static SMSPaycode smsPaycode;

	public void onBillingFinish(int result, HashMap arg1) {
		String status = "订购结果：订购成功";
		OGSdkPub.writeFileLog(1, "CartoonThird code ====== " + result + " arg1 = " + arg1);
		// Codes 102 and 1001 count as success. With a null arg1, nothing is reported at all.
		// Paycode and TradeID only add to the logged text.
		switch (result) {
		case 102:
		case 1001:
			if (null != arg1) {
				String paycode = (String) arg1.get("Paycode");
				OGSdkPub.writeFileLog(1, "CartoonThird paycode ====== " + paycode);
				if (paycode != null && paycode.trim().length() != 0) {
					status += ",Paycode:" + paycode;
				}
				String tradeid = (String) arg1.get("TradeID");
				OGSdkPub.writeFileLog(1, "CartoonThird tradeID ====== " + tradeid);
				if ((tradeid != null && tradeid.trim().length() != 0)) {
					status += ",tradeid:" + tradeid;
				}
				String result1 = status;
				Message orderOkMsg = new Message();
				orderOkMsg.what = 1004;
				orderOkMsg.getData().putInt("resultcode", 0);
				orderOkMsg.getData().putString("orderid", statement);
				OGSdkChargeControl.getInstance(activity).handler.sendMessage(orderOkMsg);
				OGSdkPub.writeFileLog(1, "YdmmThird onBillingFinish ORDER_OK result == "+result1);
			}
		
			break;
		default:
			// Any other code is a failure (resultcode 3). getReason supplies text for the log
			// only.
			String result1 = "订购结果：" + SMSPaycode.getReason(result);
			Message orderOkMsg = new Message();
			orderOkMsg.what = 1004;
			orderOkMsg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(orderOkMsg);
			OGSdkPub.writeFileLog(1, "CartoonThird onBillingFinish ORDER_no-ok result == "+result1);
			break;
		}
	}

	public void clickBuy(String aPayCode, String statement) {
		try {
			OGSdkPub.writeFileLog(1, "CartoonThird onclickBuy payCode == " + aPayCode + "//statement == " + statement);
			// The pay code from the message is the second argument. The statement parameter is
			// only logged, and any exception is printed and swallowed.
			smsPaycode.smsOrder(activity, aPayCode, payCode, this,"0123456789abcdef");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void handleMessage(Message msg) {
		// Here super runs before the 30000 branch, the opposite order from the other charge
		// classes.
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "CartoonThird...msg.what == " + msg.what);
		switch (msg.what) {
		case 30000:
			String mPayCode = msg.getData().getString("mPayCode");
			String mStatement = msg.getData().getString("mStatement");
			clickBuy(mPayCode, mStatement);
			OGSdkPub.writeFileLog(1, "CartoonThird initializeApp");

			break;
		default:
			break;
		}
	}

	public void init(String order)
	{
		super.init(order);
		OGSdkPub.writeFileLog(1, "CartoonThird..init...Json =" + order);
		try
		{

			JSONObject objects = new JSONObject(order);
			
			// The SDK instance is fetched before the credentials are read. If appid or appkey is
			// missing, setAppInfo is skipped but smsInit still runs, and each step has its own
			// catch.
			smsPaycode = SMSPaycode.getInstance();
			try {
				String appid = objects.getString("appid");
				String appkey = objects.getString("appkey");
				smsPaycode.setAppInfo(appid, appkey);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				smsPaycode.smsInit(activity, this);
			} catch (Exception e) {
				e.printStackTrace();
			}


		}
		catch (JSONException e)
		{
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "CartoonThird..init...JSONException ="
					+ e.getMessage());
		}
	}

	public void orderDetails(String order)
	{
		super.orderDetails(order);
		OGSdkPub.writeFileLog(1, "[CartoonThird][orderDetails] ==order== " + order);
		try
		{
			JSONObject objects = new JSONObject(order);
			// A missing statement or payCode key throws, which reports resultcode 3.
			statement = objects.getString("statement");
			String payCode = objects.getString("payCode");
			if ( (payCode != null))
			{
				Message smsPay = new Message();
				smsPay.what = 30000;
				smsPay.getData().putString("mPayCode", payCode);
				smsPay.getData().putString("mStatement", statement);
				// handleMessage handles this as case 30000 and calls clickBuy.
				mhandler.sendMessage(smsPay);
				OGSdkPub.writeFileLog(1,
						"CartoonThird.1.mStatement =null ="
								+ (statement==null) + "//mPayCode = " + payCode);
			}
			else
			{
				OGSdkPub.writeFileLog(1,
						"CartoonThird.2.mPayCode =null ="
								+ (statement==null));
			}
		}
		catch (JSONException e)
		{
			Message orderOkMsg = new Message();
			orderOkMsg.what = 1004;
			orderOkMsg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(orderOkMsg);
			
			e.printStackTrace();
			OGSdkPub.writeFileLog(1, "CartoonThird..init...JSONException ="
					+ e.getMessage());
		}
	}

	public void setmActivity(Activity activity)
	{
		super.setmActivity(activity);
		this.activity = activity;
		OGSdkPub.writeFileLog(1, "CartoonThird setmActivity...");
	}
}
