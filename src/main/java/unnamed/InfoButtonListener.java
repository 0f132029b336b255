/*
 * Click handler for the info panel's upgrade button; it starts the upgrade through the shared
 * HallController.
 */
package unnamed;

import android.view.View;

class InfoButtonListener implements View.OnClickListener {
	final InfoPanel owner;

	InfoButtonListener(InfoPanel self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {
		HallController.getInstance().startUpgrade();
	}

}
