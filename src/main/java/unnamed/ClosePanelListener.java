/*
 * Close-button listener that delegates to the owner's dismissView.
 */
package unnamed;

import android.view.View;

class ClosePanelListener implements View.OnClickListener
{
	final BindPhoneFragment owner;
	ClosePanelListener(BindPhoneFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		owner.dismissView();
	}
}
