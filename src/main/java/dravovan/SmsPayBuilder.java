/*
 * Builds the JSON text for an SMS payment. It reads nine channel parameters from the payMessage
 * JSON and adds the device subscriber id. SmsCreator turns these and the order id into a payment
 * string, which is wrapped with the send code.
 */
package dravovan;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

import cn.cloud.sms.SmsCreator;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsPayBuilder {

	/**
	 * Returns an empty string when payMessage is not valid JSON or lacks any of the nine keys,
	 * because getString then throws JSONException.
	 */
	public static String getSmsPayString(Activity activity, String payMessage, String orderId) {
		
		String smsString = "";
		JSONObject jb = null;
		try {
			jb = new JSONObject(payMessage);

			String sig1 = jb.getString("sig1");
			String sig2 = jb.getString("sig2");
			
			String sig3 = jb.getString("sig3");
			String appId = jb.getString("appId");
			String appKey = jb.getString("appKey");
			String payCode = jb.getString("payCode");
			String sendCode = jb.getString("sendCode");
			String channelId = jb.getString("channelId");
			String programId = jb.getString("programId");
			
			TelephonyManager t = (TelephonyManager) activity
					.getSystemService(Context.TELEPHONY_SERVICE);
			// getSubscriberId needs the READ_PHONE_STATE permission. A SecurityException is not
			// caught by the JSONException handler and reaches the caller.
			String subscriberId = t.getSubscriberId();
			
			String smsPayString = SmsCreator.getSmsStringVersion3(activity, subscriberId, appId, appKey, channelId, payCode, programId, sig1, sig2, sig3, orderId);
			smsString = buildSmsJson(sendCode, smsPayString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return smsString;
	}

	// 格式:{"sendCode": "110224","payCode": "0000000"}
	private static String buildSmsJson(String sendCode, String payCode) {
		String ret = "{\"sendCode\":\"" + sendCode + "\",";
		ret += "\"payCode\":\"" + payCode + "\"}";
		return ret;
	}
}
