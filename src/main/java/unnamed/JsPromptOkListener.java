/*
 * Positive-button handler for the prompt box: it reads the EditText at click time and confirms the
 * pending result with that text, which becomes the page's prompt return value. An empty field
 * gives an empty string.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptOkListener implements DialogInterface.OnClickListener
{
	final DialogWebChromeClient owner;
	final JsPromptResult result;
	final EditText input;

	JsPromptOkListener(final DialogWebChromeClient owner, final JsPromptResult result, final EditText input)
	{
		this.owner = owner;
		this.result = result;
		this.input = input;
	}

	public void onClick(final DialogInterface dialog, final int which)
	{
		result.confirm(input.getText().toString());
	}
}
