/*
 * Cancels the pending result when a confirm or prompt box is dismissed without a button, so the
 * page's script is not left waiting.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDismissListener implements DialogInterface.OnCancelListener
{
	final DialogWebChromeClient owner;
	final JsResult result;

	JsConfirmDismissListener(final DialogWebChromeClient owner, final JsResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public void onCancel(final DialogInterface dialog)
	{
		result.cancel();
	}
}
