/*
 * Reloads the dialog's current WebView page on click, with no history or network check.
 */
package unnamed;

import android.view.View;

class ReloadClickListener3 implements View.OnClickListener
{
	final WebViewDialog owner;

	ReloadClickListener3(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(final View v)
	{
		owner.webView.reload();
	}
}
