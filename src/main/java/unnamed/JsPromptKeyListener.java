/*
 * Returns true for every key event reaching the prompt dialog, so Back does not dismiss it.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

class JsPromptKeyListener implements DialogInterface.OnKeyListener
{
	final DialogWebChromeClient owner;

	JsPromptKeyListener(final DialogWebChromeClient owner)
	{
		this.owner = owner;
	}

	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event)
	{
		return true;
	}
}
