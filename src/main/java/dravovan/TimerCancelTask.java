/*
 * Stops the dialog's load-timeout timer. cancel discards any scheduled LoadTimeoutTask, and purge
 * removes cancelled tasks from the timer's queue.
 */
package dravovan;

import com.og.unite.common.OGSdkWebViewDialog;

public class TimerCancelTask implements Runnable{
	final OGSdkWebViewDialog dialog;
	public TimerCancelTask(OGSdkWebViewDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void run() {
		OGSdkWebViewDialog.getTimer(this.dialog).cancel();
		OGSdkWebViewDialog.getTimer(this.dialog).purge();
    }
}
