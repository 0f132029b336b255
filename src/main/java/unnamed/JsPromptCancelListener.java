/*
 * Neutral-button handler for the prompt box: it cancels the stored JsPromptResult, which the
 * page's prompt call sees as null.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener
{
	final DialogWebChromeClient owner;
	final JsPromptResult result;

	JsPromptCancelListener(final DialogWebChromeClient owner, final JsPromptResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	public void onClick(final DialogInterface dialog, final int which)
	{
		result.cancel();
	}
}
