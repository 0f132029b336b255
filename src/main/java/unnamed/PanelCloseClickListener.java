/*
 * Starts the hall panel's hide animation when the close button is tapped.
 */
package unnamed;

import android.view.View;

class PanelCloseClickListener implements View.OnClickListener {
	final HallPanel owner;

	PanelCloseClickListener(HallPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.hide();
	}
}
