/*
 * Shows the top bar, starts the dialog's slideIn and hides the close button, the reverse of the
 * page animation's end state.
 */
package unnamed;

import android.view.View;

class RetryClickListener implements View.OnClickListener
{
	final WebViewDialog owner;

	RetryClickListener(final WebViewDialog owner)
	{
		this.owner = owner;
	}

	public void onClick(final View v)
	{
		owner.topBar.setVisibility(View.VISIBLE);
		owner.slideIn();
		owner.closeButton.setVisibility(View.GONE);
	}
}
