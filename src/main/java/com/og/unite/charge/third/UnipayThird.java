/*
 * Runs a Unicom online payment for an order, choosing one of two Utils entry points by the type
 * read from the init configuration. orderDetails parses the order, takes the second
 * comma-separated part of payCode as the product id and posts it with the statement as message
 * 85555 to mhandler. handleMessage passes these to pay, which trims the id to a three-character
 * pay code. Results come back through a UnipayResultListener that receives this instance.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.unicom.dcLoader.Utils;

import java.text.SimpleDateFormat;

import dravovan.UnipayResultListener;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipayThird extends ThranSdkBase {

	private String statement = "";
	private Activity activity;


	public void pay(String pid, int cost, String statement) {
		try {
			// Keeps the last three characters, e.g. pid "90123456001" gives "001"; a pid shorter
			// than three characters throws, the catch below swallows it, and no payment starts.
			String payCode = pid.substring(pid.length() - 3, pid.length());
			Log.e("UnipayThirdLinkPay ==== ",
					"  UnipayThirdLinkPay ======= " + type+"paycode == "+payCode
							+ " statement == " + statement);
			// type 1 uses payOnline; any other value, including the default 0 when init found no
			// type, uses payOnlineWithWostre.
			if (type == 1) {
				Utils.getInstances().payOnline(activity, payCode, "0",
						statement, new UnipayResultListener(this));
			} else {
				Utils.getInstances().payOnlineWithWostre(
						activity, payCode, "0", statement,
						new UnipayResultListener(this));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "unipay...msg.what == " + msg.what);
		switch (msg.what) {
		case 85555:

			int cost = msg.getData().getInt("cost");
			String productDesc = msg.getData().getString("productDesc");
			String mstatement = msg.getData().getString("Statement");
			String pid = msg.getData().getString("pid");

			pay(pid, cost, mstatement);

			break;
		}
	}

	/**
	 * Set from the configuration's type in init and read by pay.
	 */
	public int type = 0;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	@Override
	public void init(String Json) {
		super.init(Json);
		OGSdkPub.writeFileLog(1, "uipayThird..init...Json =" + Json);
		try {

			JSONObject orders = new JSONObject(Json);
			type = orders.getInt("type");
			OGSdkPub.writeFileLog(1, "uipayThird..init...type =" + type);

		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,
					"uipayThird..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);

		OGSdkPub.writeFileLog(
				1,
				"[uipayThird][orderDetails] ==liantong**************************== "
						+ order);

		try {
			JSONObject jsonORDER = new JSONObject(order);
			statement = jsonORDER.getString("statement");
			String sendCode = jsonORDER.getString("sendCode");
			String paycode = jsonORDER.getString("payCode");
			// cost is scaled by 100, so an order cost of 6 becomes 600.
			int cost = (jsonORDER.getInt("cost")) * 100;

			String thirdStatement = jsonORDER.getString("thirdStatement");

			JSONObject orders = new JSONObject(thirdStatement);

			String updateUrl = orders.getString("notifyURL");
			String productDesc = orders.getString("productDesc");

			// payCode must contain a comma: "x,130001" yields pid "130001" from split[1], but
			// without a comma split[1] throws ArrayIndexOutOfBoundsException, which the
			// JSONException handler does not catch.
			String[] split = paycode.split(",");

			if (statement != null) {
				Message message = new Message();
				message.what = 85555;
				message.getData().putInt("cost", cost);
				message.getData().putString("productDesc", productDesc);
				message.getData().putString("Statement", statement);
				message.getData().putString("pid", split[1]);
				mhandler.sendMessage(message);
				OGSdkPub.writeFileLog(1,
						"uipayThird.1.mStatement =null ="
								+ (statement == null ? true : false)
								+ "//mSendCode == " + sendCode
								+ "//mPayCode = " + paycode);
			} else {
				OGSdkPub.writeFileLog(1,
						"uipayThird.2.mStatement =null ="
								+ (statement == null ? true : false));
			}
		} catch (JSONException e) {

			// A parse failure posts resultcode 3 to the controller, and no payment message is
			// sent.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(message);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,
					"uipayThird..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		this.activity = activity;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}

}
