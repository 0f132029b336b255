/*
 * Closes the hall panel on a tap by calling HallPanel.dismiss with action code 2.
 */
package unnamed;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
	final HallPanel owner;

	AccountClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(2);
	}
}
