/*
 * Stand-in for the carrier SMS billing string builder (cn.cloud.sms), part of a billing service that can't
 * be had here: only the member the code calls. It builds no billing SMS: the answer is an empty string.
 */
package cn.cloud.sms;

import android.app.Activity;

public class SmsCreator {

	public static String getSmsStringVersion3(Activity activity, String imsi, String appId, String appKey,
			String channelId, String payCode, String programId, String sig1, String sig2, String sig3,
			String orderId) {
		return "";
	}
}
