/*
 * Runs an ICBC payment in a full-screen web view dialog and relays the outcome to the charge
 * controller. orderDetails keeps the order statement and posts message 40003, which carries the
 * payment URL, to its own mhandler, so the dialog is opened from handleMessage. The dialog also
 * gets mhandler. On that handler, message 40002 forwards a notify code as the result code with the
 * statement as order id, and message 40001 cancels the dialog. setmActivity must run first,
 * because the dialog and the controller lookup both use the stored activity.
 */
package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;
import com.og.unite.common.OGSdkWebViewDialog;

import dravovan.IcbcDismissListener;
import dravovan.ResourceFinder;
import dravovan.ThranSdkBase;

import org.json.JSONException;
import org.json.JSONObject;

public class ICBCThird extends ThranSdkBase {
	private static ICBCThird instance = null;

	public static String key = "";

	private Activity activity;
	private OGSdkWebViewDialog webViewDialog;
	/**
	 * This is the order id sent with the result in handleMessage. Each orderDetails call
	 * overwrites it, so only the latest order is reported.
	 */
	private String statement="";

	private void showDialog(String thirdStatement2) {
		// Each call builds a new dialog and replaces this reference, so only the latest dialog is
		// reached by the 40001 cancel.
		webViewDialog = new OGSdkWebViewDialog(activity, ResourceFinder.getInstance(activity).getStyleId("thran_sdk_dialog_fullscreen"),mhandler);
		webViewDialog.setCancelable(true);
		webViewDialog.setCanceledOnTouchOutside(false);
		webViewDialog.show();
		webViewDialog.openURL(thirdStatement2);
		webViewDialog.setOnDismissListener(new IcbcDismissListener(this));
	}
	@Override
	protected void handleMessage(Message msg) {
		int notify = -1;
		String thirdStatement="";
		switch (msg.what) {
		case 40002:// payment result notification
			notify = msg.getData().getInt("notify");
			OGSdkPub.writeFileLog(1, "[ICBCThird][handleMessage]ICBC_MSG_NOTIFY ==what=notify= "+notify);
			Message resultMsg = new Message();
			resultMsg.what = 1004;
			// The notify value is passed on unchanged as the result code.
			resultMsg.getData().putInt("resultcode",notify);
			resultMsg.getData().putString("orderid",statement);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(resultMsg);
			break;
		case 40001:// close the dialog
			OGSdkPub.writeFileLog(1, "[ICBCThird][handleMessage] ICBC_MSG_CLOSE==what== 40001");
			webViewDialog.cancel();
			break;
		case 40003:// open the payment page
			thirdStatement = msg.getData().getString("thirdStatement");
			showDialog(thirdStatement);
			OGSdkPub.writeFileLog(1, "[ICBCThird][handleMessage]ICBC_MSG_OPENURL ==what==statement "+thirdStatement);
			break;
		default:
			break;
		}
		// The base handler runs after the local cases for every message, including codes not
		// handled here.
		super.handleMessage(msg);
	}

	@Override
	public void init(String data) {
		super.init(data);
	}

	@Override
	public void orderDetails(String orderDetailed) {
		super.orderDetails(orderDetailed);
		OGSdkPub.writeFileLog(1, "[ICBCThird][orderDetails] ==order== "+orderDetailed);
		String thirdStatement = null;
		try {
			JSONObject obj = new JSONObject(orderDetailed);
			// statement is stored before thirdStatement is read, so a missing thirdStatement still
			// replaces the order id kept from the previous order.
			statement = obj.getString("statement");
			thirdStatement = obj.getString("thirdStatement");
			if (statement != null) {
				Message msgChargeAlipay = new Message();
				msgChargeAlipay.what = 40003;
				msgChargeAlipay.getData().putString("thirdStatement",thirdStatement);
				// Posting through mhandler, instead of calling showDialog directly, runs the
				// dialog work on the thread that mhandler delivers to.
				this.mhandler.sendMessage(msgChargeAlipay);
			}
		} catch (JSONException e) {
			Message failOrder = new Message();
			// A parse failure is reported as result code 3, without an order id.
			failOrder.what = 1004;
			failOrder.getData().putInt("resultcode",3);
			OGSdkChargeControl.getInstance(activity).handler.sendMessage(failOrder);

			e.printStackTrace();
		}
	}

	@Override
	public void setmActivity(Activity mActivity) {
		super.setmActivity(mActivity);
		this.activity = mActivity;
		OGSdkPub.writeFileLog(1, "[ICBCThird]setmActivity...");
	}
}
