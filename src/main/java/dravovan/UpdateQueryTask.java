/*
 * Calls UpdateManager.queryUpdate on its own thread; any exception, including the rethrown
 * payconfig URL failure, is printed to stderr and the thread ends.
 */
package dravovan;

import android.app.Activity;

class UpdateQueryTask implements Runnable {

	final UpdateManager owner;

	private final Activity activity;

	UpdateQueryTask(UpdateManager owner, Activity activity) {
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			owner.queryUpdate(activity);
		} catch (Exception e) {
			System.err.println("删除查询出错.............");
			e.printStackTrace();
		}
	}
}
