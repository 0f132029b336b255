/*
 * Puts a new Timer on the dialog and schedules a LoadTimeoutTask on it. The task first runs after
 * the dialog's timeout, then repeats every millisecond until the timer is cancelled.
 */
package dravovan;

import com.og.unite.common.OGSdkPub;
import com.og.unite.common.OGSdkWebViewDialog;

import java.util.Timer;

public class TimerStarter implements Runnable{
	final OGSdkWebViewDialog dialog;
	public TimerStarter(OGSdkWebViewDialog dialog){
		this.dialog = dialog;
	}
	public void run() {
		
       OGSdkWebViewDialog.setTimer(this.dialog,new Timer());
       
       LoadTimeoutTask task = new LoadTimeoutTask(this);
       OGSdkWebViewDialog.getTimer(this.dialog).schedule(task, OGSdkWebViewDialog.getTimeoutMillis(this.dialog), 1);
       OGSdkPub.writeFileLog(1, "[startTimer]");
   }
}
