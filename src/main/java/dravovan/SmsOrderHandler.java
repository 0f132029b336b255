/*
 * Posts a signed payment order over HTTP with request code 2223 and turns the reply into a charge
 * result. The ResultListener methods send OGSdkChargeControl's handler a message with what 1004
 * and a "resultcode", or, when a non-backup request times out, run SmsTimeoutTask on the UI
 * thread. activity and orderId are static, so all instances share the most recent ones.
 */
package dravovan;

import android.app.Activity;
import android.os.Message;

import com.og.unite.charge.control.OGSdkChargeControl;
import com.og.unite.common.OGSdkPub;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsOrderHandler implements ResultListener {

	private static Activity activity;
	/**
	 * Holds the last submitted statement; onReceive returns it as "orderid" when the server
	 * reports result 0.
	 */
	static String orderId;
	private List paramNames;
	/**
	 * True unless the request went to OGSdkConstant.sendBackupUrl, so only a timeout on another
	 * URL can fall back.
	 */
	private boolean useFallback;
	/**
	 * Static and public; its value at submit time goes into the order JSON as "type".
	 */
	public static int payType = -1;

	public SmsOrderHandler(Activity act) {
		activity = act;
	}

	public void submitOrder(String orderNum, String satement) {
		orderId = satement;
		if (OGSdkConstant.sendBackupUrl.equals(orderNum)) {
			useFallback = false;
		} else
			useFallback = true;
		List<String> params = new ArrayList<String>();
		JSONObject jsobj = new JSONObject();
		String appId = DownloadConfig.getInstance().getVersionName();
		try {
			jsobj.put("appId", appId);
			jsobj.put("statement", satement);
			jsobj.put("type", payType);
		} catch (Exception e) {
			params.clear();
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(msg);
			return;
		}
		try {
			// The sign is the MD5 of appId, statement and appId joined together, so appId "A" and
			// statement "S" hash "ASA".
			params.add(OGSdkPub.md5Hex((appId + satement + appId)
					.getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			params.clear();
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(msg);
			return;
		}
		params.add(jsobj.toString());
		// Built once per instance and matched by position with params: "sign" first, then "order".
		if (paramNames == null) {
			paramNames = new ArrayList<String>();
			paramNames.add("sign");
			paramNames.add("order");
		}
		// The post, sent to orderNum with 15-second timeouts, runs only when OGSdkConstant.sendUrl
		// is longer than five characters; otherwise code 3 is reported at once.
		if (OGSdkConstant.sendUrl.length() > 5) {
			HttpPostTask httppost = new HttpPostTask(this, 2223);
			OGSdkPub.writeFileLog(1, " post  ==============   statement == "
					+ satement);
			httppost.postData(activity, orderNum,
					null,
					paramNames,
					params, 15000, 15000);
		} else {
			Message msg = new Message();
			msg.what = 1004;
			msg.getData().putInt("resultcode", 3);
			OGSdkChargeControl.getInstance(activity).handler
					.sendMessage(msg);
		}
	}

	@Override
	public void onError(int requestcode, int error) {
		OGSdkPub.writeFileLog(1, "SMSCallServer onError........." + error);
		switch (requestcode) {
		case 2223:
			try {
				Message msg = new Message();
				msg.what = 1004;
				msg.getData().putInt("resultcode", 1005);
				OGSdkChargeControl.getInstance(activity).handler
						.sendMessage(msg);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onReceive(int requestcode, String revc) {
		OGSdkPub.writeFileLog(1, "SMSCallServer onReceive........." + revc);
		switch (requestcode) {
		case 2223:
			// If the reply is not JSON or lacks "result", 10000 stays in place and the default
			// branch reports code 3.
			int result = 10000;
			try {
				JSONObject json = new JSONObject(revc);
				result = json.getInt("result");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			switch (result) {
			case 0:

				Message msg = new Message();
				msg.what = 1004;
				msg.getData().putInt("resultcode", 0);
				msg.getData().putString("orderid", orderId);

				OGSdkChargeControl.getInstance(activity).handler
						.sendMessage(msg);
				break;
			default:
				Message failMsg = new Message();
				failMsg.what = 1004;
				failMsg.getData().putInt("resultcode", 3);
				OGSdkChargeControl.getInstance(activity).handler
						.sendMessage(failMsg);
				break;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTimeOut(int requestcode) {

		switch (requestcode) {
		case 2223:
			if (useFallback && OGSdkConstant.sendBackupUrl.length() > 0)
				activity.runOnUiThread(new SmsTimeoutTask(this));
			else {
				Message msg = new Message();
				msg.what = 1004;
				msg.getData().putInt("resultcode", 1006);

				OGSdkChargeControl.getInstance(activity).handler
						.sendMessage(msg);
			}
			break;
		default:
			break;
		}
	}
}
