/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), a push service that can't be had here: only the members
 * the code calls. It keeps what it is given (on/off, tags, silent time, feedback) and sends nothing, so no
 * client id is ever assigned. A pass-through message arrives only by a caller's {@link #arrive} (a test's push).
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();
	private Context context;
	private boolean initialized;
	private boolean pushOn;
	private Tag[] tags = new Tag[0];
	private int silentBegin;
	private int silentDuration;
	private final List<String> feedback = new ArrayList<String>();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	public void initialize(Context context) {
		this.context = context.getApplicationContext();
		initialized = true;
		pushOn = true;
	}

	public String getClientid(Context context) {
		return null;
	}

	public String getVersion(Context context) {
		return "";
	}

	public boolean isPushTurnedOn(Context context) {
		return initialized && pushOn;
	}

	public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
		if (!initialized || taskId == null || messageId == null)
			return false;
		feedback.add(taskId + "|" + messageId + "|" + actionId);
		return true;
	}

	public int setTag(Context context, Tag[] tags) {
		this.tags = tags == null ? new Tag[0] : tags.clone();
		return 0;
	}

	public boolean setSilentTime(Context context, int begin, int duration) {
		if (begin < 0 || begin > 23 || duration < 0 || duration > 23)
			return false;
		silentBegin = begin;
		silentDuration = duration;
		return true;
	}

	public void stopService(Context context) {
		initialized = false;
	}

	public void turnOffPush(Context context) {
		pushOn = false;
	}

	public void turnOnPush(Context context) {
		pushOn = true;
	}

	/**
	 * A pass-through message from the push service: while the service runs and push is on, it goes to the app
	 * as the broadcast "com.igexin.sdk.action.<PUSH_APPID meta-data>" with action 10001, as Getui hands it on.
	 */
	public boolean arrive(String taskId, String messageId, byte[] payload) throws PackageManager.NameNotFoundException {
		if (!isPushTurnedOn(context))
			return false;
		String pkg = context.getPackageName();
		Bundle meta = context.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
		Intent intent = new Intent("com.igexin.sdk.action." + meta.getString("PUSH_APPID")).setPackage(pkg);
		intent.putExtra("action", 10001).putExtra("taskid", taskId).putExtra("messageid", messageId)
				.putExtra("payload", payload);
		context.sendBroadcast(intent);
		return true;
	}
}
