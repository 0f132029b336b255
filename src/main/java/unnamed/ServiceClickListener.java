/*
 * Closes the hall panel on a tap by calling HallPanel.dismiss with action code 3.
 */
package unnamed;

import android.view.View;

class ServiceClickListener implements View.OnClickListener {
	final HallPanel owner;

	ServiceClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(3);
	}
}
