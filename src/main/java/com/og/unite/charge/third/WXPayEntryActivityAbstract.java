/*
 * Static holders that WeixinThird fills with the current statement, activity and WeChat app id.
 */
package com.og.unite.charge.third;

import android.app.Activity;

public class WXPayEntryActivityAbstract extends Activity {
	public static String statement = "";
	public static Activity activity = null;
	public static String appId = "";
	public static boolean enabled = true;
}
