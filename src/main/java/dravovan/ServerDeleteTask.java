/*
 * Runs UpdateManager.requestServerDelete for the given activity on whatever thread executes it,
 * and prints any exception instead of letting it escape.
 */
package dravovan;

import android.app.Activity;

class ServerDeleteTask implements Runnable {

	final UpdateManager owner;

	private final Activity activity;

	ServerDeleteTask(UpdateManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			owner.requestServerDelete(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
