/*
 * Neutral-button handler for the confirm box: it cancels the pending JsResult, which the page's
 * confirm call sees as false.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmCancelListener implements DialogInterface.OnClickListener
{
	final DialogWebChromeClient owner;
	final JsResult result;

	JsConfirmCancelListener(final DialogWebChromeClient owner, final JsResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public void onClick(final DialogInterface dialog, final int which)
	{
		result.cancel();
	}
}
