/*
 * Positive-button handler for the confirm box: it confirms the stored JsResult, so the page's
 * confirm call returns true.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener
{
	final DialogWebChromeClient owner;
	final JsResult result;

	JsConfirmOkListener(final DialogWebChromeClient owner, final JsResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public void onClick(final DialogInterface dialog, final int which)
	{
		result.confirm();
	}
}
