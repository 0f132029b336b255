/*
 * Forwards a Unicom payment to the UnipayThirdChannel singleton rather than calling the carrier
 * SDK itself. init reads type and hands the stored activity and the whole configuration to the
 * channel. orderDetails parses the order and its nested thirdStatement, then posts cost, product
 * description, game name, channel, statement and product id as message 85555 to mhandler.
 * handleMessage unpacks that bundle into pay, which passes the values on with cost converted to
 * text.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.example.unipaychannel.UnipayThirdChannel;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.text.SimpleDateFormat;

import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipayThird2 extends ThranSdkBase {

	private String statement = "";
	private Activity activity;

	public void pay(String pid, int cost, String statement, String game,
			String channel, String productname) {
		try {
			// Used only for the log line, since the full pid goes to the channel; a pid shorter
			// than three characters throws here, the catch swallows it, and the channel is never
			// called.
			String paycode = pid.substring(pid.length() - 3, pid.length());
			OGSdkPub.writeFileLog(1,
					"liantong UnipayThird2  pay ===================statement = "
							+ statement + "  paycode ==================== "
							+ paycode + " type = " + type + " cost =" + cost
							+ " game = " + game + " channel = " + channel
							+ " productname = " + productname);

			// cost was already scaled by 100 in orderDetails, so an order cost of 6 is passed as
			// "600".
			UnipayThirdChannel.getInstance().UnipayThirdChannelPay(
					pid, cost + "", statement, game, channel,
					productname);

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		OGSdkPub.writeFileLog(1, "UnipayThird2...msg.what == "
				+ msg.what);
		switch (msg.what) {
		case 85555:

			int cost = msg.getData().getInt("cost");
			String productDesc = msg.getData().getString("productDesc");
			String mstatement = msg.getData().getString("Statement");
			String pid = msg.getData().getString("pid");

			String game = msg.getData().getString("game");
			String channel = msg.getData().getString("channel");
			pay(pid, cost, mstatement, game, channel, productDesc);

			break;

		default:
			break;
		}
	}

	/**
	 * Stays -1 until init reads type; this class only logs it.
	 */
	public int type = -1;
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssyyyyMMddHH");

	@Override
	public void init(String Json) {

		super.init(Json);
		OGSdkPub.writeFileLog(1, "UnipayThird2..init...Json =" + Json);
		try {

			JSONObject orders = new JSONObject(Json);
			// A missing or non-integer type throws here, so the channel below is neither given the
			// activity nor initialised.
			type = orders.getInt("type");
			OGSdkPub.writeFileLog(1, "UnipayThird2..type =" + type);

			// The channel receives this.activity as it is now, so setmActivity has to run before
			// init for it to be non-null.
			UnipayThirdChannel.getInstance().setmActivity(activity);
			UnipayThirdChannel.getInstance().init(Json);
		} catch (JSONException e) {
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,
					"UnipayThird2..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);

		OGSdkPub.writeFileLog(
				1,
				"[UnipayThird2][orderDetails] ==liantong**************************== "
						+ order);

		try {
			JSONObject jsonORDER = new JSONObject(order);
			statement = jsonORDER.getString("statement");
			String sendCode = jsonORDER.getString("sendCode");
			String paycode = jsonORDER.getString("payCode");
			int cost = (jsonORDER.getInt("cost")) * 100;

			String thirdStatement = jsonORDER.getString("thirdStatement");

			JSONObject orders = new JSONObject(thirdStatement);

			String updateUrl = orders.getString("notifyURL");
			String productDesc = orders.getString("productDesc");
			String gameName = orders.getString("gameName");
			String channel = orders.getString("channel");
			// The second comma-separated part of payCode becomes pid, e.g. "x,130001" gives
			// "130001"; a payCode without a comma makes split[1] throw
			// ArrayIndexOutOfBoundsException, outside the JSONException handler.
			String[] split = paycode.split(",");

			if (statement != null) {
				Message message = new Message();
				message.what = 85555;
				message.getData().putInt("cost", cost);
				message.getData().putString("productDesc", productDesc);

				message.getData().putString("game", gameName);
				message.getData().putString("channel", channel);

				message.getData().putString("Statement", statement);
				message.getData().putString("pid", split[1]);
				mhandler.sendMessage(message);

			} else {
				OGSdkPub.writeFileLog(1,
						"UnipayThird2.2.mStatement =null ="
								+ (statement == null ? true : false));
			}
		} catch (JSONException e) {

			// Any missing key, including gameName or channel, ends here with resultcode 3, and
			// nothing is sent to the channel.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(message);
			e.printStackTrace();
			OGSdkPub.writeFileLog(1,
					"UnipayThird2..init...JSONException =" + e.getMessage());
		}
	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		this.activity = activity;
		OGSdkPub.writeFileLog(1, "setmActivity...");
	}

}
