/*
 * Stand-in for the Getui push SDK (com.igexin.sdk), a push service that can't be had here: only the members
 * the code calls. It keeps what it is given (on/off, tags, silent time, feedback) and sends nothing, so no
 * client id is ever assigned.
 */
package com.igexin.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();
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
}
