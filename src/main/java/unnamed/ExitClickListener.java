/*
 * Closes the hall panel on a tap by calling HallPanel.dismiss with action code 12.
 */
package unnamed;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
	final HallPanel owner;

	ExitClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(12);
	}
}
