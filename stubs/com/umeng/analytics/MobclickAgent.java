/*
 * Stand-in for the Umeng analytics SDK (com.umeng), an analytics service that can't be had here: only the members the code calls. It keeps
 * the events it is given and sends nothing; no online parameters are fetched, so each reads as "".
 */
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {
	private static final List<String> events = new ArrayList<String>();
	private static final List<Map<String, String>> eventParams = new ArrayList<Map<String, String>>();

	public static synchronized void onEvent(Context context, String eventId) {
		onEvent(context, eventId, null);
	}

	public static synchronized void onEvent(Context context, String eventId, Map<String, String> params) {
		events.add(eventId);
		eventParams.add(params == null ? new HashMap<String, String>() : new HashMap<String, String>(params));
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}

	public static void updateOnlineConfig(Context context) {
	}
}
