/*
 * Swallows every key while the JavaScript alert box is open by returning true, so Back cannot
 * close it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsAlertKeyListener implements DialogInterface.OnKeyListener
{
	final DialogWebChromeClient owner;

	JsAlertKeyListener(final DialogWebChromeClient owner)
	{
		this.owner = owner;
	}

	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		return true;
	}
}
