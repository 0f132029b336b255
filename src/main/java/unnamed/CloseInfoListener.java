/*
 * Click handler for the info panel's close button; it posts event 2621443, which InfoScreen
 * handles by destroying itself.
 */
package unnamed;

import android.view.View;

class CloseInfoListener implements View.OnClickListener {
	final InfoPanel owner;

	CloseInfoListener(InfoPanel self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {
		OGEvent event = new OGEvent(2621443);
		EventQueue.getInstance().addEvent(event);
	}

}
