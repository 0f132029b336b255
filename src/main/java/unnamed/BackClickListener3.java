/*
 * Steps the dialog's WebView back one page when it has history, and otherwise does nothing.
 */
package unnamed;

import android.view.View;

class BackClickListener3 implements View.OnClickListener
{
	final WebViewDialog owner;

	BackClickListener3(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(final View v)
	{
		if (owner.webView.canGoBack())
		{
			owner.webView.goBack();
		}
	}
}
