/*
 * Starts a Unicom mini-SMS purchase for the current product once an order arrives. orderDetails
 * keeps the platform statement, reads inputchannel from the nested thirdStatement JSON and takes
 * the product id from OGSdkChargeControl. It posts these as message 1001 to mhandler, and
 * handleMessage unpacks them and calls pay. pay hands the request to UnicomPayment with a
 * UnicomPayCallback that wraps this instance.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.linktech.unicomminismspay.UnicomPayment;
import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.util.HashMap;
import java.util.Map;

import dravovan.ThranSdkBase;
import dravovan.UnicomPayCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class UnipayMiniThird extends ThranSdkBase {

	private final int payMessageCode = 1001;

	private String statement = "";
	private Activity activity;
	private static UnipayMiniThird instance = null;

	public void pay(String mInputChannel, String statement, String goodinputid) {

		// orderno carries the platform statement, and userdefinedid is sent empty.
		Map params = new HashMap();
		params.put("inputchannel", mInputChannel);
		params.put("goodinputid", goodinputid);
		params.put("orderno", statement);
		params.put("userdefinedid", "");

		UnicomPayment.getPurchaseOrder(activity, params,
				new UnicomPayCallback(this));
	}

	/**
	 * Static readers of a given instance's private activity and statement fields.
	 */
	public static Activity getActivity(UnipayMiniThird unipayThird) {
		return unipayThird.activity;
	}

	public static String getStatement(UnipayMiniThird unipayThird) {
		return unipayThird.statement;
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case payMessageCode:

			String mmStatement = msg.getData().getString("thirdStatement");
			String goodinputid = msg.getData().getString("goodinputid");

			String inputchannel = msg.getData().getString("inputchannel");
			pay(inputchannel, mmStatement, goodinputid);

			OGSdkPub.writeFileLog(
					1,
					"[UMNThird]MSG_UMNPAY_BUY:statement-" + mmStatement + "--goodinputid:" + goodinputid
							+ "--inputchannel:" + inputchannel);

			break;
		}

	}

	@Override
	public void init(String Json) {
		super.init(Json);
		OGSdkPub.writeFileLog(1, "[UMNThird]int...:" + Json);

	}

	@Override
	public void orderDetails(String order) {
		super.orderDetails(order);

		super.orderDetails(order);

		OGSdkPub.writeFileLog(1, "[UMNThird][orderDetails] ==order== "
				+ order);

		try {
			JSONObject jsonORDER = new JSONObject(order);

			statement = jsonORDER.getString("statement");
			String thirdStatement = jsonORDER.getString("thirdStatement");
			JSONObject orders = new JSONObject(thirdStatement);
			String inputchannel = orders.getString("inputchannel");

			if (statement != null) {
				Message message = new Message();
				message.what = payMessageCode;
				// The key is named thirdStatement but holds the outer statement, which pay later
				// sends as orderno.
				message.getData().putString("thirdStatement", statement);
				// The product id comes from the charge controller, not from the order JSON.
				message.getData()
						.putString(
								"goodinputid",
								OGSdkChargeControl.getInstance(activity)
										.getProductId());
				message.getData().putString("inputchannel", inputchannel);

				OGSdkPub.writeFileLog(1, "thirdStatement:" + statement
						+ "--goodinputid:"
						+ OGSdkChargeControl.getInstance(activity).getProductId()
						+ "--inputchannel:" + inputchannel);

				mhandler.sendMessage(message);

			}
		} catch (JSONException e) {

			// A parse failure posts what 1004 with resultcode 3 to the controller, and no payment
			// is started.
			Message message = new Message();
			message.what = 1004;
			message.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(message);
			e.printStackTrace();
		}

	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		// pay and the controller lookups use this activity, so it has to be set before an order
		// arrives.
		this.activity = activity;

		OGSdkPub.writeFileLog(1, "[UMNThird]setmActivity...");
	}

}
