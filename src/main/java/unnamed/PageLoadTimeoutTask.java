/*
 * Timer task that posts message 1 to the dialog's hide handler, then cancels itself and clears the
 * dialog's pending-task field.
 */
package unnamed;

import java.util.TimerTask;

class PageLoadTimeoutTask extends TimerTask
{
	final PageWebViewClient owner;

	PageLoadTimeoutTask(final PageWebViewClient owner)
	{
		this.owner = owner;
	}

	public void run()
	{
		owner.owner.hideHandler.obtainMessage(1).sendToTarget();
		cancel();
		owner.owner.hideTask = null;
	}
}
