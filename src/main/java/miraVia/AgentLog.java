package miraVia;

import android.text.TextUtils;
import android.util.Log;

import com.og.thran.AMAgent;

public class AgentLog {
	public static void log(String[] messages) {
		// Logs only when both flags are on. Messages are joined with single spaces.
		if (AMAgent.DEBUG && AMAgent.LOG_ON) {
			Log.d("AMLog", TextUtils.join(" ", messages));
		}
	}
}
