package com.og.unite.charge.third;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSMSReceiver;
import com.og.unite.common.OGSdkPub;

import dravovan.HttpPostTask;
import dravovan.OGSdkConstant;
import dravovan.ResultListener;
import dravovan.SendSmsRunnable;
import dravovan.SmsOrderHandler;
import dravovan.ThranSdkBase;

import org.json.JSONObject;

/**
 * The "sendsms" module: carrier SMS billing. Carrier billing can't be had here, so a pay through
 * this module sends no SMS and is answered unpaid (1004, resultcode 3). SMS for the one-key
 * registration (dispatchSms) and the order report after a sent SMS (sendPostRequest) go on.
 */
public class SendSMSThird extends ThranSdkBase implements ResultListener {
	private static SendSMSThird instance;
	public static int sendStatus;
	public short sendDataType = 0;
	private OGSMSReceiver receiver;
	private Activity activity;
	private String statement = "";

	public SendSMSThird() {
		// Each new instance replaces the shared one, so getInstance returns the last one built.
		instance = this;
	}

	public static SendSMSThird getInstance() {
		if (instance == null) {
			instance = new SendSMSThird();
		}
		return instance;
	}

	public static Activity getActivity(SendSMSThird third) {
		return third.activity;
	}

	public static OGSMSReceiver getReceiver(SendSMSThird third) {
		return third.receiver;
	}

	public static void setReceiver(SendSMSThird third, OGSMSReceiver receiver) {
		third.receiver = receiver;
	}

	public static Handler getHandler(SendSMSThird third) {
		return third.mhandler;
	}

	public static void requestUrlWith(SendSMSThird third, String url, int requestId) {
		// third is the listener that gets the answer under requestId.
		new HttpPostTask(third, requestId).getData(third.activity, url, 15000, 15000);
	}

	@Override
	public void setmActivity(Activity activity) {
		super.setmActivity(activity);
		this.activity = activity;
	}

	@Override
	public void orderDetails(String order) {
		OGSdkPub.writeFileLog(1, "[SendSMSThird][orderDetails] ==order== " + order);
		try {
			// statement becomes the order id of the reply and is sent again by sendPostRequest. It
			// is empty when missing.
			statement = new JSONObject(order).getString("statement");
		} catch (Exception e) {
			statement = "";
		}
		// sendStatus mirrors the resultcode sent below.
		sendStatus = 3;
		Message msg = new Message();
		msg.what = 1004;
		msg.getData().putInt("resultcode", 3);
		msg.getData().putString("orderid", statement);
		// The charge control reads what 1004 with resultcode 3 as unpaid.
		OGSdkChargeControl.getInstance(activity).handler.sendMessage(msg);
	}

	public void dispatchSms(String destination, String content, int slot, boolean loggedIn, boolean dataMode) {
		// Each call starts its own thread.
		new Thread(new SendSmsRunnable(this, slot, loggedIn, dataMode, destination, content)).start();
	}

	public void sendPostRequest(String url) {
		// An empty url falls back to OGSdkConstant.sendUrl. statement comes from the last
		// orderDetails.
		new SmsOrderHandler(activity).submitOrder(url.length() > 0 ? url : OGSdkConstant.sendUrl, statement);
	}

	public byte[] hexToBytes(String hex) {
		// Two hex digits make one byte, so "0aff" gives {10, -1}. An odd trailing digit is
		// dropped.
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) ((Character.digit(hex.charAt(2 * i), 16) << 4) + Character.digit(hex.charAt(2 * i + 1), 16));
		}
		return bytes;
	}

	@Override
	public void onReceive(int requestcode, String revc) {
		Message msg = new Message();
		msg.what = requestcode;
		msg.getData().putString("result", revc);
		// what is the request id, so mhandler can tell the answers apart.
		mhandler.sendMessage(msg);
	}

	@Override
	public void onError(int requestcode, int error) {
		// Errors and timeouts are only logged, and no message follows them.
		OGSdkPub.writeFileLog(1, "[SendSMSThird] request " + requestcode + " error " + error);
	}

	@Override
	public void onTimeOut(int requestcode) {
		OGSdkPub.writeFileLog(1, "[SendSMSThird] request " + requestcode + " timeout");
	}
}
