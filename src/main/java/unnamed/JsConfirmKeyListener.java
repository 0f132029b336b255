/*
 * Returns true for every key on the confirm box, Back included, so only a button or a cancel
 * closes it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener
{
	final DialogWebChromeClient owner;

	JsConfirmKeyListener(final DialogWebChromeClient owner)
	{
		this.owner = owner;
	}

	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		return true;
	}
}
