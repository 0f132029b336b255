/*
 * Replaces the WebView's JavaScript alert, confirm and prompt boxes with native AlertDialogs whose
 * buttons resolve the page's pending result. Each dialog gets a key listener that swallows every
 * key, so only its buttons or a cancel can close it. The remaining overrides only call the base
 * class.
 */
package unnamed;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

class DialogWebChromeClient extends WebChromeClient
{
	final WebViewDialog owner;

	DialogWebChromeClient(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result)
	{
		final AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("\u786e\u8ba4\u6846").setMessage(message).setPositiveButton("\u51c6\u594f", null);
		b.setOnKeyListener(new JsAlertKeyListener(this));
		b.setCancelable(false);
		final AlertDialog dialog = b.create();
		dialog.show();
		// The result is confirmed at once, before anything is pressed, so the page's script
		// resumes while the box is still on screen.
		result.confirm();
		// Returning true tells the WebView the client handled the alert, so it shows no box of its
		// own.
		return true;
	}

	@Override
	public boolean onJsBeforeUnload(final WebView view, final String url, final String message, final JsResult result)
	{
		return super.onJsBeforeUnload(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(final WebView view, final String url, final String message, final JsResult result)
	{
		// The positive button confirms, the neutral button cancels, and a cancel without a button
		// also cancels, so every way out of the box resolves the pending result the page's confirm
		// call is waiting on.
		final AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("\u786e\u8ba4\u6846").setMessage(message)
				.setPositiveButton("\u51c6\u594f", new JsConfirmOkListener(this, result))
				.setNeutralButton("\u53d6\u6d88", new JsConfirmCancelListener(this, result));
		b.setOnCancelListener(new JsConfirmDismissListener(this, result));
		b.setOnKeyListener(new JsConfirmKeyListener(this));
		final AlertDialog dialog = b.create();
		dialog.show();
		// Unlike the alert, nothing is resolved here; the button and cancel listeners resolve the
		// result later.
		return true;
	}

	@Override
	public boolean onJsPrompt(final WebView view, final String url, final String message, final String defaultValue, final JsPromptResult result)
	{
		final AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
		b.setTitle("\u63d0\u793a\u6846").setMessage(message);
		final EditText input = new EditText(view.getContext());
		input.setSingleLine();
		input.setText(defaultValue);
		b.setView(input);
		// OK returns the edited text and the neutral button cancels; as with confirm, a cancel
		// listener resolves the result when the dialog is cancelled without a button.
		b.setPositiveButton("\u51c6\u594f", new JsPromptOkListener(this, result, input)).setNeutralButton("\u53d6\u6d88", new JsPromptCancelListener(this, result));
		// The confirm box's cancel listener is reused here, since a JsPromptResult is also a
		// JsResult.
		b.setOnCancelListener(new JsConfirmDismissListener(this, result));
		b.setOnKeyListener(new JsPromptKeyListener(this));
		final AlertDialog dialog = b.create();
		dialog.show();
		return true;
	}

	/**
	 * These pass-through overrides behave exactly as WebChromeClient does.
	 */
	@Override
	public void onProgressChanged(final WebView view, final int newProgress)
	{
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedIcon(final WebView view, final Bitmap icon)
	{
		super.onReceivedIcon(view, icon);
	}

	@Override
	public void onReceivedTitle(final WebView view, final String title)
	{
		super.onReceivedTitle(view, title);
	}

	@Override
	public void onRequestFocus(final WebView view)
	{
		super.onRequestFocus(view);
	}
}
