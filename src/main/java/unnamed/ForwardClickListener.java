/*
 * Steps the dialog's WebView forward one page when forward history exists, and otherwise ignores
 * the click.
 */
package unnamed;

import android.view.View;

class ForwardClickListener implements View.OnClickListener
{
	final WebViewDialog owner;

	ForwardClickListener(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(final View v)
	{
		if (owner.webView.canGoForward())
		{
			owner.webView.goForward();
		}
	}
}
