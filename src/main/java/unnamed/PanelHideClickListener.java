/*
 * Starts the hall panel's hide animation when the drawer area is tapped.
 */
package unnamed;

import android.view.View;

class PanelHideClickListener implements View.OnClickListener {
	final HallPanel owner;

	PanelHideClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.hide();
	}
}
