package miraVia;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.og.thran.AMAgent;

/**
 * Counts every activity of the app as a page once the agent is started from an activity.
 */
public class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
		// Resume and pause pair up, so each return to an activity counts as a new page visit.
		AMAgent.onPageStart(activity, activity.getLocalClassName());
	}

	public void onActivityPaused(Activity activity) {
		AMAgent.onPageEnd(activity, activity.getLocalClassName());
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityDestroyed(Activity activity) {
		// getLocalClassName drops the app's package prefix, so page names are relative to it.
		AMAgent.onPageDestroy(activity, activity.getLocalClassName());
	}
}
