/*
 * Singleton module for the info panel. Registering queues the open event through the panel. update
 * feeds queued events into handleEvent, which builds the panel's view on 2621441 and destroys the
 * module on 2621443, the event the close button posts. Unregistering removes the helpPanel child
 * from the bottom bar and drops the panel, so the next registration builds a fresh one.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class InfoScreen extends RegisteredModule {

	private static InfoScreen instance;
	
	private InfoPanel infoPanel;
	
	public static InfoScreen getInstance() {
		if (instance == null) {
			instance = new InfoScreen();
		}
		return instance;
	}
	
	@Override
	public int getId() {
		return 2621440;
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
			case 2621441:
				getInstance().getInfoPanel().createView();
				break;
			case 2621443:
				getInstance().destroy();
				break;
		}
	}

	@Override
	protected void onRegister() {
		getInfoPanel().requestOpen();
	}

	@Override
	protected void onUnregister() {
		// A result of -1 means no such child is present, and then nothing is removed.
		int infoIndex = AppUtil.indexOfChildInRelativeLayout(R.id.helpPanel);
		if (infoIndex != -1) {
			OGWorld.instance.bottomBar.removeViewAt(infoIndex);
		}
		if (infoPanel != null) {
			infoPanel.onDismiss();
			infoPanel = null;
		}
	}

	@Override
	public void onHide() {}

	@Override
	public void onShow() {}

	@Override
	public int getHandle() {
		return StateController.getPreviousState();
	}

	public InfoPanel getInfoPanel() {
		if (infoPanel == null) {
			infoPanel = new InfoPanel();
		}
		return infoPanel;
	}
}
