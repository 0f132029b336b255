package zensaLia;

import com.og.unite.zensalia.OGZensaLiaDialog;

public class LaunchAppTask implements Runnable{
	final OGZensaLiaDialog.JSInterface jsInterface;
	private final String packageName;
	
	public LaunchAppTask(OGZensaLiaDialog.JSInterface jsInterface, String packageName) {
		this.jsInterface = jsInterface;
		this.packageName = packageName;
	}
	
	/**
	 * Launches the installed app with this package name, using the dialog's context.
	 */
	public void run() {
		NetworkStorageUtil.launchApp(OGZensaLiaDialog.JSInterface.getDialog(this.jsInterface).mContext, this.packageName);
	}
}
