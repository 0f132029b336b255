/*
 * Singleton module that drives a VipPage through queued events. Registering saves the previous
 * state as the handle and asks the page for product info. update drains the EventQueue into
 * handleEvent, whose events build the views, refresh the scene, start a quick payment, pass on a
 * product response or finish an SDK purchase. Unregistering hides and drops the page and removes
 * the R.id.vipadl view.
 */
package unnamed;

import com.elteria.thran.R;
import com.elteria.thran.OGWorld;

public class EventAckScreen extends RegisteredModule {
	private static EventAckScreen instance;

	private VipPage eventPanel;
	private int eventValue;

	public static EventAckScreen getInstance() {
		if (instance == null) {
			instance = new EventAckScreen();
		}
		return instance;
	}
	
	public static void refreshEventPanel() {
		EventAckScreen self = getInstance();
		self.unregister();
	}

	@Override
	public int getId() {
		return 2424832;
	}

	@Override
	public void update(float delta) {
		EventQueue.getInstance().update(delta, this);
	}

	@Override
	public void handleEvent(OGEvent event) {
		switch (event.eventId) {
			case 2424833:
				// create view
				getInstance().getEventPanel().initViews();
				break;
			case 2424834:
				{
				OGWorld.instance.scene.refresh();
				}
				break;
			case 2424835:
				destroy();
				break;
			case 2424836:
				{				
				int count = 0;
				long dummy = 0;
				int coinCount = 100;
				// The quick-pay request always asks for 100 coins, with a count and dummy value of
				// zero and 1 as the last argument.
				String json = ShopPayDataParser.getVipQuickPayJson(coinCount, dummy, count, 1);
				getInstance().getEventPanel().requestPayment(json);
				}
				break;
			case 2424837:
				getInstance().getEventPanel().handleProductResponse(event.getStringValue());
				break;
			case 2424838:
				DebugLog.log("--**eventacksdk**--");
				destroy();
				getInstance().getEventPanel().purchaseBySdk(event.getStringValue());
				break;
		}
	}
	
	@Override
	public void onRegister() {
		// This is saved before any event runs, so getHandle reports the state that was active when
		// this module registered.
		eventValue = StateController.getPreviousState();
		getEventPanel().requestProductInfo();
	}

	@Override
	public void onUnregister() {
		if (eventPanel != null) {
			eventPanel.hideLayout();
			eventPanel = null;
		}
		AppUtil.removeChildById(R.id.vipadl);
	}

	@Override
	public void onHide() {}

	@Override
	public void onShow() {}

	@Override
	public int getHandle() {
		return eventValue;
	}

	public VipPage getEventPanel() {
		if (eventPanel == null) {
			eventPanel = new VipPage();
		}
		return eventPanel;
	}
}
