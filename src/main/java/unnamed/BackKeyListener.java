/*
 * Handles the Back key: it pages back through WebView history while it can, and at the first page
 * it cancels pending timers, stops loading and posts event 1114205.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener
{
	final WebViewDialog owner;

	BackKeyListener(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public boolean onKey(final View v, final int keyCode, final KeyEvent event)
	{
		// 4 is KeyEvent.KEYCODE_BACK and 1 is ACTION_UP, so this runs once per press, on release.
		if (keyCode == 4 && event.getAction() == 1)
		{
			if (owner.webView.canGoBack())
			{
				owner.webView.goBack();
				return true;
			}
			if (owner.timer != null)
			{
				owner.timer.cancel();
				owner.timer = null;
			}
			if (owner.hideTask != null)
			{
				owner.hideTask.cancel();
				owner.hideTask = null;
			}
			if (owner.webView != null)
			{
				owner.webView.stopLoading();
			}

			final OGEvent paramEvent = new OGEvent(1114205);
			EventQueue.getInstance().addEvent(paramEvent);
		}

		// Returning false leaves the key unconsumed, so default Back handling still runs after the
		// teardown.
		return false;
	}
}
