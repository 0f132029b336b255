/*
 * Click handler for the item screen's help button; it only posts event 2359299 to the shared
 * EventQueue.
 */
package unnamed;

import android.view.View;

class HelpButtonListener implements View.OnClickListener {
	final ItemScreen owner;

	HelpButtonListener(ItemScreen self) {
		owner = self;
	}

	@Override
	public void onClick(View v) {
		OGEvent event = new OGEvent(2359299);
		EventQueue.getInstance().addEvent(event);
	}

}
