/*
 * Handles clicks on the main menu's profile button; each click only queues event 0x120005 for the
 * event queue.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

class MainMenuClickListener implements OnClickListener {

	private final MainMenuView mainMenu;

	MainMenuClickListener(MainMenuView mainMenu) {
		this.mainMenu = mainMenu;
	}

	@Override
	public void onClick(View v) {
		OGEvent event = new OGEvent(0x120005);
		EventQueue.getInstance().addEvent(event);
	}

}
