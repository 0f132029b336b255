/*
 * Closes the hall panel on a tap by calling HallPanel.dismiss with action code 4.
 */
package unnamed;

import android.view.View;

class RoomTypeClickListener implements View.OnClickListener {
	final HallPanel owner;

	RoomTypeClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismiss(4);
	}
}
