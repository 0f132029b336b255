/*
 * Closes the dialog. The hide task and timer are cancelled first so nothing fires after dismissal,
 * then loading stops, the dialog is dismissed and the same event code as the Back-key path is
 * posted.
 */
package unnamed;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener
{
	final WebViewDialog owner;

	CloseClickListener3(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(final View v)
	{
		if (owner.hideTask != null)
		{
			owner.hideTask.cancel();
			owner.hideTask = null;
		}
		if (owner.timer != null)
		{
			owner.timer.cancel();
			owner.timer = null;
		}
		if (owner.webView != null)
		{
			owner.webView.stopLoading();
		}
		owner.dismiss();

		final OGEvent paramEvent = new OGEvent(1114205);
		EventQueue.getInstance().addEvent(paramEvent);
	}
}
